/*
 * Restores the camera zoom to 1 and updates the camera. It then pushes the new combined matrix to
 * the batch through a PlayScreen cast, so drawing uses the reset view.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class ResetCameraListener implements ActorFilter{
	final LevelEditorScreen screen;

	ResetCameraListener (LevelEditorScreen screen){
		this.screen = screen;	
	}

	@Override
	public boolean matches(SceneActor target) {
		screen.camera.zoom = 1;
		screen.camera.update();
		((PlayScreen) screen).batch.setProjectionMatrix(screen.camera.combined);
		return true;
	}
}
