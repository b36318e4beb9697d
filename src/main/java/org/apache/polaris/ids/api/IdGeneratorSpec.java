package org.apache.polaris.ids.api;

/** The specification that an {@link IdGenerator} was created from. */
public interface IdGeneratorSpec {}
