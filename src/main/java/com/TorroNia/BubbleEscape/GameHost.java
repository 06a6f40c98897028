package com.TorroNia.BubbleEscape;

import com.TorroNia.entity.EventHandler;

/**
 * Event handler type implemented by the game's host activity.
 */
public interface GameHost extends EventHandler {
}
