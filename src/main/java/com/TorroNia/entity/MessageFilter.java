package com.TorroNia.entity;

/**
 * Implementations return true to accept the given event and false to reject it.
 */
public interface MessageFilter {
    boolean accept(Event e);
}
