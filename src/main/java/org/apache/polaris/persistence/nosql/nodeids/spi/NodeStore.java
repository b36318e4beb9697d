package org.apache.polaris.persistence.nosql.nodeids.spi;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.Optional;

/** Represents a persistent store for the states of node IDs. */
public interface NodeStore {
  Optional<NodeState> fetch(int nodeId);

  /**
   * Never returns null. The IDs may be passed as separate ints or as one int array.
   */
  @Nonnull
  NodeState[] fetchMany(@Nonnull int... nodeIds);

  /**
   * Replaces the state of the given {@code nodeId} with {@code newState}, conditional on the
   * currently stored state matching {@code expectedState}; an {@link Optional#empty() empty}
   * {@code expectedState} means that no state must exist yet.
   */
  @Nullable
  NodeState persist(int nodeId, Optional<NodeState> expectedState, @Nonnull NodeState newState);
}
