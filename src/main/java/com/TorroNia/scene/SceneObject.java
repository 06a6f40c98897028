package com.TorroNia.scene;

import com.TorroNia.actor.SceneActor;

/**
 * A scene node that can also be switched on and off as a whole.
 */
public interface SceneObject extends SceneActor {

	public void setEnabled(boolean enabled);
}
