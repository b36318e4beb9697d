package org.apache.polaris.persistence.nosql.nodeids.spi;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link NodeState}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableNodeState.builder()}.
 */
@Generated(
    from = "NodeState",
    generator = "Immutables"
)
public final class ImmutableNodeState implements NodeState {
  private final Instant leaseTimestamp;
  private final Instant expirationTimestamp;

  private ImmutableNodeState(
      Instant leaseTimestamp,
      Instant expirationTimestamp) {
    this.leaseTimestamp = leaseTimestamp;
    this.expirationTimestamp = expirationTimestamp;
  }

  /**
   * @return The value of the {@code leaseTimestamp} attribute
   */
  @Override
  public Instant leaseTimestamp() {
    return leaseTimestamp;
  }

  /**
   * @return The value of the {@code expirationTimestamp} attribute
   */
  @Override
  public Instant expirationTimestamp() {
    return expirationTimestamp;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NodeState#leaseTimestamp() leaseTimestamp} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for leaseTimestamp
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNodeState withLeaseTimestamp(Instant value) {
    if (this.leaseTimestamp == value) return this;
    Instant newValue = Objects.requireNonNull(value, "leaseTimestamp");
    return new ImmutableNodeState(newValue, this.expirationTimestamp);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NodeState#expirationTimestamp() expirationTimestamp} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for expirationTimestamp
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNodeState withExpirationTimestamp(Instant value) {
    if (this.expirationTimestamp == value) return this;
    Instant newValue = Objects.requireNonNull(value, "expirationTimestamp");
    return new ImmutableNodeState(this.leaseTimestamp, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableNodeState} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableNodeState
        && equalsByValue((ImmutableNodeState) another);
  }

  private boolean equalsByValue(ImmutableNodeState another) {
    if (hashCode != 0 && another.hashCode != 0 && hashCode != another.hashCode) return false;
    return leaseTimestamp.equals(another.leaseTimestamp)
        && expirationTimestamp.equals(another.expirationTimestamp);
  }

  /**
   * Returns a lazily computed and cached hash code from attributes: {@code leaseTimestamp}, {@code expirationTimestamp}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = hashCode;
    if (h == 0) {
      h = computeHashCode();
      hashCode = h;
    }
    return h;
  }

  private transient int hashCode;

  private int computeHashCode() {
    int h = 5381;
    h += (h << 5) + leaseTimestamp.hashCode();
    h += (h << 5) + expirationTimestamp.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code NodeState} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "NodeState{"
        + "leaseTimestamp=" + leaseTimestamp
        + ", expirationTimestamp=" + expirationTimestamp
        + "}";
  }

  /**
   * Construct a new immutable {@code NodeState} instance.
   * @param instance The instance to copy
   * @return A copied immutable NodeState instance
   */
  public static ImmutableNodeState copyOf(NodeState instance) {
    if (instance instanceof ImmutableNodeState) {
      return (ImmutableNodeState) instance;
    }
    return ImmutableNodeState.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder initialized with the attribute values of this instance.
   * @return A new builder
   */
  public Builder toBuilder() {
    return builder().from(this);
  }

  /**
   * Creates a builder for {@link ImmutableNodeState ImmutableNodeState}.
   * <pre>
   * ImmutableNodeState.builder()
   *    .leaseTimestamp(Instant) // required {@link NodeState#leaseTimestamp() leaseTimestamp}
   *    .expirationTimestamp(Instant) // required {@link NodeState#expirationTimestamp() expirationTimestamp}
   *    .build();
   * </pre>
   * @return A new ImmutableNodeState builder
   */
  public static ImmutableNodeState.Builder builder() {
    return new ImmutableNodeState.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableNodeState ImmutableNodeState}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
      from = "NodeState",
      generator = "Immutables"
  )
  public static final class Builder {
    private static final long INIT_BIT_LEASE_TIMESTAMP = 0x1L;
    private static final long INIT_BIT_EXPIRATION_TIMESTAMP = 0x2L;
    private long initBits = 0x3L;

    private Instant leaseTimestamp;
    private Instant expirationTimestamp;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code NodeState} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(NodeState instance) {
      Objects.requireNonNull(instance, "instance");
      leaseTimestamp(instance.leaseTimestamp());
      expirationTimestamp(instance.expirationTimestamp());
      return this;
    }

    /**
     * Initializes the value for the {@link NodeState#leaseTimestamp() leaseTimestamp} attribute.
     * @param leaseTimestamp The value for leaseTimestamp 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder leaseTimestamp(Instant leaseTimestamp) {
      this.leaseTimestamp = Objects.requireNonNull(leaseTimestamp, "leaseTimestamp");
      initBits &= ~INIT_BIT_LEASE_TIMESTAMP;
      return this;
    }

    /**
     * Initializes the value for the {@link NodeState#expirationTimestamp() expirationTimestamp} attribute.
     * @param expirationTimestamp The value for expirationTimestamp 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder expirationTimestamp(Instant expirationTimestamp) {
      this.expirationTimestamp = Objects.requireNonNull(expirationTimestamp, "expirationTimestamp");
      initBits &= ~INIT_BIT_EXPIRATION_TIMESTAMP;
      return this;
    }

    /** Clears the value of all attributes of this builder. */
    public Builder clear() {
      initBits = 0x3L;
      leaseTimestamp = null;
      expirationTimestamp = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableNodeState ImmutableNodeState}.
     * @return An immutable instance of NodeState
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableNodeState build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableNodeState(leaseTimestamp, expirationTimestamp);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_LEASE_TIMESTAMP) != 0) attributes.add("leaseTimestamp");
      if ((initBits & INIT_BIT_EXPIRATION_TIMESTAMP) != 0) attributes.add("expirationTimestamp");
      return "Cannot build NodeState, some of required attributes are not set " + attributes;
    }
  }
}
