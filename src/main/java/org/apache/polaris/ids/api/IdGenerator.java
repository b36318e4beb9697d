package org.apache.polaris.ids.api;

/** Generates IDs; handed to {@code NodeStoreFactory.createNodeStore}. */
public interface IdGenerator {}
