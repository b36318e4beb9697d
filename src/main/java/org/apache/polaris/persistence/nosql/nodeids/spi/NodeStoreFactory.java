/*
 * Supplies a NodeStore bound to a given IdGenerator, and fetches or stores the NodeManagementState
 * that records the generator configuration.
 */
package org.apache.polaris.persistence.nosql.nodeids.spi;

import jakarta.annotation.Nonnull;

import java.util.Optional;

import org.apache.polaris.ids.api.IdGenerator;

public interface NodeStoreFactory {
  @Nonnull
  NodeStore createNodeStore(@Nonnull IdGenerator idGenerator);

  Optional<NodeManagementState> fetchManagementState();

  boolean storeManagementState(@Nonnull NodeManagementState nodeManagementState);
}
