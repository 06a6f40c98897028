/*
 * Callback for touch events on an actor; type is an event code, such as 1, 3 or 4 in
 * LayeredTouchHandler.
 */
package com.TorroNia.actor;

import com.badlogic.gdx.math.Vector3;

public interface TouchListener {
	public boolean onTouch(SceneActor actor, Vector3 touchPoint, short type);  
}
