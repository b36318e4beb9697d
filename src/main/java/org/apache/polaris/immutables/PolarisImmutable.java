package org.apache.polaris.immutables;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a value type whose immutable implementation ({@code Immutable*}) is in the source. */
@Target(ElementType.TYPE)
public @interface PolarisImmutable {}
