/*
 * Checks the generated immutable lease state. Building must fail when either timestamp is missing,
 * and a null timestamp is rejected. With-copies must leave the original untouched. Copies of any
 * NodeState must be equal and hash alike by their two timestamps.
 */
package org.apache.polaris.persistence.nosql.nodeids.spi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;

import org.junit.jupiter.api.Test;

class ImmutableNodeStateTest {
  /**
   * EXPIRY is five minutes after LEASE.
   */
  private static final Instant LEASE = Instant.parse("2026-01-01T00:00:00Z");
  private static final Instant EXPIRY = Instant.parse("2026-01-01T00:05:00Z");

  @Test
  void createNodeState() {
    NodeState state =
        ImmutableNodeState.builder().leaseTimestamp(LEASE).expirationTimestamp(EXPIRY).build();
    assertEquals(LEASE, state.leaseTimestamp());
    assertEquals(EXPIRY, state.expirationTimestamp());

    // A missing attribute fails at build time rather than in the setter, and the message names the
    // attribute in square brackets.
    IllegalStateException noExpiry =
        assertThrows(
            IllegalStateException.class,
            () -> ImmutableNodeState.builder().leaseTimestamp(LEASE).build());
    assertTrue(noExpiry.getMessage().contains("[expirationTimestamp]"), noExpiry.getMessage());
    IllegalStateException noLease =
        assertThrows(
            IllegalStateException.class,
            () -> ImmutableNodeState.builder().expirationTimestamp(EXPIRY).build());
    assertTrue(noLease.getMessage().contains("[leaseTimestamp]"), noLease.getMessage());

    // A null timestamp is rejected at once by the setter, before build is reached.
    assertThrows(NullPointerException.class, () -> ImmutableNodeState.builder().leaseTimestamp(null));
  }

  @Test
  void deriveAndCompareNodeStates() {
    ImmutableNodeState state =
        ImmutableNodeState.builder().leaseTimestamp(LEASE).expirationTimestamp(EXPIRY).build();
    Instant later = EXPIRY.plusSeconds(60);

    // Each with-call returns a new instance. The assertions after it show the original keeps both
    // of its timestamps.
    ImmutableNodeState renewed = state.withLeaseTimestamp(EXPIRY).withExpirationTimestamp(later);
    assertEquals(EXPIRY, renewed.leaseTimestamp());
    assertEquals(later, renewed.expirationTimestamp());
    assertEquals(LEASE, state.leaseTimestamp());
    assertEquals(EXPIRY, state.expirationTimestamp());
    // Setting an attribute to the value it already has returns the same instance rather than a
    // copy.
    assertSame(state, state.withLeaseTimestamp(LEASE));
    assertSame(state, state.withExpirationTimestamp(EXPIRY));

    // A plain anonymous implementation with the same timestamps. copyOf of it must equal the built
    // state, so equality depends on attribute values and not on the source class.
    NodeState other = new NodeState() {
      public Instant leaseTimestamp() {
        return LEASE;
      }

      public Instant expirationTimestamp() {
        return EXPIRY;
      }
    };
    ImmutableNodeState copy = ImmutableNodeState.copyOf(other);
    assertEquals(state, copy);
    assertEquals(state.hashCode(), copy.hashCode());
    assertEquals(state, state.toBuilder().build());
    assertNotEquals(state, renewed);

    // The generated toString lists both attributes in declaration order.
    assertEquals(
        "NodeState{leaseTimestamp=" + LEASE + ", expirationTimestamp=" + EXPIRY + "}",
        state.toString());
  }
}
