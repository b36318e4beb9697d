/*
 * Checks the generated management-state value type. It covers an empty build, setting a spec,
 * merging with from, with-copies, and equality and hashing.
 */
package org.apache.polaris.persistence.nosql.nodeids.spi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;

import org.apache.polaris.ids.api.IdGeneratorSpec;
import org.junit.jupiter.api.Test;

class ImmutableBuildableNodeManagementStateTest {
  /**
   * As a record, Spec compares by name, so two separately built specs with the same name are
   * equal.
   */
  record Spec(String name) implements IdGeneratorSpec {}

  @Test
  void createNodeManagementState() {
    ImmutableBuildableNodeManagementState empty =
        ImmutableBuildableNodeManagementState.builder().build();
    assertTrue(empty.idGeneratorSpec().isEmpty());
    assertEquals("BuildableNodeManagementState{}", empty.toString());

    Spec spec = new Spec("snowflake");
    ImmutableBuildableNodeManagementState withSpec =
        ImmutableBuildableNodeManagementState.builder().idGeneratorSpec(spec).build();
    assertEquals(Optional.of(spec), withSpec.idGeneratorSpec());

    // Copying from a source whose spec is empty leaves the spec set earlier on the builder in
    // place.
    ImmutableBuildableNodeManagementState merged =
        ImmutableBuildableNodeManagementState.builder()
            .idGeneratorSpec(spec)
            .from((NodeManagementState) empty)
            .build();
    assertEquals(Optional.of(spec), merged.idGeneratorSpec());

    // Passing an empty Optional clears the spec and yields a value equal to the empty build.
    assertEquals(empty, withSpec.withIdGeneratorSpec(Optional.empty()));
    assertEquals(withSpec, empty.withIdGeneratorSpec(new Spec("snowflake")));
    assertEquals(withSpec.hashCode(), merged.hashCode());
    assertNotEquals(empty, withSpec);
  }
}
