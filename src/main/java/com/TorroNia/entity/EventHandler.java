/*
 * Callback that receives an Event and answers with a boolean.
 */
package com.TorroNia.entity;

public interface EventHandler {
    boolean handleEvent(Event e);
}
