package org.apache.polaris.persistence.nosql.nodeids.spi;

import java.util.Optional;

import org.apache.polaris.ids.api.IdGeneratorSpec;
import org.apache.polaris.immutables.PolarisImmutable;

/**
 * Node management system relevant state, that can be stored persistently, that covers the generator
 * configuration.
 */
public interface NodeManagementState {
  /**
   * The {@link IdGeneratorSpec} object that was used to create the ID generator, if present.
   */
  Optional<IdGeneratorSpec> idGeneratorSpec();

  /**
   * Convenience interface for service implementations of {@link NodeManagementState}, to not have
   * to care about adding the {@code PolarisImmutable} annotation each time.
   */
  @PolarisImmutable
  interface BuildableNodeManagementState extends NodeManagementState {}
}
