package org.apache.polaris.persistence.nosql.nodeids.spi;

import java.util.Objects;
import java.util.Optional;

import org.apache.polaris.ids.api.IdGeneratorSpec;
import org.immutables.value.Generated;

@Generated(
    from = "NodeManagementState.BuildableNodeManagementState",
    generator = "Immutables"
)
public final class ImmutableBuildableNodeManagementState implements NodeManagementState.BuildableNodeManagementState {
  private final IdGeneratorSpec idGeneratorSpec;

  private ImmutableBuildableNodeManagementState(IdGeneratorSpec idGeneratorSpec) {
    this.idGeneratorSpec = idGeneratorSpec;
  }

  @Override
  public Optional<IdGeneratorSpec> idGeneratorSpec() {
    return Optional.ofNullable(idGeneratorSpec);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link 
   * NodeManagementState#idGeneratorSpec() idGeneratorSpec} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value new value for idGeneratorSpec
   * @return a modified copy of the {@code this} object
   */
  public final ImmutableBuildableNodeManagementState withIdGeneratorSpec(IdGeneratorSpec value) {
    IdGeneratorSpec newValue = Objects.requireNonNull(value, "idGeneratorSpec");
    if (this.idGeneratorSpec == newValue) return this;
    return new ImmutableBuildableNodeManagementState(newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link 
   * NodeManagementState#idGeneratorSpec() idGeneratorSpec} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for idGeneratorSpec
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBuildableNodeManagementState withIdGeneratorSpec(Optional<? extends IdGeneratorSpec> optional) {
    IdGeneratorSpec value = optional.orElse(null);
    if (this.idGeneratorSpec == value) return this;
    return new ImmutableBuildableNodeManagementState(value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBuildableNodeManagementState} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBuildableNodeManagementState
        && equalsByValue((ImmutableBuildableNodeManagementState) another);
  }

  private boolean equalsByValue(ImmutableBuildableNodeManagementState another) {
    if (hashCode != 0 && another.hashCode != 0 && hashCode != another.hashCode) return false;
    return Objects.equals(idGeneratorSpec, another.idGeneratorSpec);
  }

  /**
   * Returns a lazily computed and cached hash code from attributes: {@code idGeneratorSpec}.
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
    h += (h << 5) + Objects.hashCode(idGeneratorSpec);
    return h;
  }

  /**
   * Prints the immutable value {@code BuildableNodeManagementState} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("BuildableNodeManagementState{");
    if (idGeneratorSpec != null) {
      builder.append("idGeneratorSpec=").append(idGeneratorSpec);
    }
    return builder.append("}").toString();
  }

  /**
   * Construct a new immutable {@code BuildableNodeManagementState} instance.
   * @param instance The instance to copy
   * @return A copied immutable BuildableNodeManagementState instance
   */
  public static ImmutableBuildableNodeManagementState copyOf(NodeManagementState.BuildableNodeManagementState instance) {
    if (instance instanceof ImmutableBuildableNodeManagementState) {
      return (ImmutableBuildableNodeManagementState) instance;
    }
    return ImmutableBuildableNodeManagementState.builder()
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
   * Creates a builder for {@link ImmutableBuildableNodeManagementState ImmutableBuildableNodeManagementState}.
   * <pre>
   * ImmutableBuildableNodeManagementState.builder()
   *    .idGeneratorSpec(org.apache.polaris.ids.api.IdGeneratorSpec | Optional[org.apache.polaris.ids.api.IdGeneratorSpec]) // optional {@link NodeManagementState.BuildableNodeManagementState#idGeneratorSpec() idGeneratorSpec}
   *    .build();
   * </pre>
   * @return A new ImmutableBuildableNodeManagementState builder
   */
  public static ImmutableBuildableNodeManagementState.Builder builder() {
    return new ImmutableBuildableNodeManagementState.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBuildableNodeManagementState ImmutableBuildableNodeManagementState}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
      from = "NodeManagementState.BuildableNodeManagementState",
      generator = "Immutables"
  )
  public static final class Builder {
    private IdGeneratorSpec idGeneratorSpec;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code NodeManagementState} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(NodeManagementState instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code BuildableNodeManagementState} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(NodeManagementState.BuildableNodeManagementState instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      long bits = 0;
      if (object instanceof NodeManagementState) {
        NodeManagementState instance = (NodeManagementState) object;
        if ((bits & 0x1L) == 0) {
          Optional<IdGeneratorSpec> optional = instance.idGeneratorSpec();
          if (optional.isPresent()) {
            idGeneratorSpec(optional);
          }
          bits |= 0x1L;
        }
      }
      if (object instanceof NodeManagementState.BuildableNodeManagementState) {
        NodeManagementState.BuildableNodeManagementState instance = (NodeManagementState.BuildableNodeManagementState) object;
        if ((bits & 0x1L) == 0) {
          Optional<IdGeneratorSpec> optional = instance.idGeneratorSpec();
          if (optional.isPresent()) {
            idGeneratorSpec(optional);
          }
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the value for the {@link NodeManagementState.BuildableNodeManagementState#idGeneratorSpec() idGeneratorSpec} attribute.
     * @param idGeneratorSpec The value for idGeneratorSpec 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder idGeneratorSpec(IdGeneratorSpec idGeneratorSpec) {
      this.idGeneratorSpec = Objects.requireNonNull(idGeneratorSpec, "idGeneratorSpec");
      return this;
    }

    /**
     * Initializes the optional value {@link NodeManagementState.BuildableNodeManagementState#idGeneratorSpec() idGeneratorSpec} to idGeneratorSpec.
     * @param idGeneratorSpec The value for idGeneratorSpec
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder idGeneratorSpec(Optional<? extends IdGeneratorSpec> idGeneratorSpec) {
      this.idGeneratorSpec = idGeneratorSpec.orElse(null);
      return this;
    }

    /** Clears the value of 'idGeneratorSpec' attribute back to an absent state. */
    public Builder clear() {
      this.idGeneratorSpec = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableBuildableNodeManagementState ImmutableBuildableNodeManagementState}.
     * @return An immutable instance of BuildableNodeManagementState
     */
    public ImmutableBuildableNodeManagementState build() {
      return new ImmutableBuildableNodeManagementState(idGeneratorSpec);
    }
  }
}
