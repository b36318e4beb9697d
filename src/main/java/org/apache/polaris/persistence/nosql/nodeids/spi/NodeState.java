package org.apache.polaris.persistence.nosql.nodeids.spi;

import java.time.Instant;

import org.apache.polaris.immutables.PolarisImmutable;

/** Represents the state of the node reported to or read from a {@link NodeStore}. */
@PolarisImmutable
public interface NodeState {
  /**
   * Required and never null; build() throws until both timestamps are set.
   */
  Instant leaseTimestamp();

  Instant expirationTimestamp();
}
