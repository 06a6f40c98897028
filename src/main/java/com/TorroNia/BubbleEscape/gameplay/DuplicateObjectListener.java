/*
 * On event 1, clones the touched object with entityCloner and adds the copy to the entity list and
 * the input stage under the editor's entity listener. It moves the original's tag onto the copy
 * and forwards the same touch to the copy's listener, so the copy becomes the touched object.
 * Other events are ignored.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Vector3;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.TorroNia.entity.GameObject;

class DuplicateObjectListener implements TouchListener{
	final LevelEditorScreen screen;

	DuplicateObjectListener(LevelEditorScreen screen){
		this.screen = screen;
	}
	
	@Override
	public boolean onTouch(SceneActor actor, Vector3 relative, short event) {
		switch(event){
		case 1:
			//Duplicate the touched object
			GameObject object = (GameObject)actor;
			GameObject newObject = screen.entityCloner.copy(object);
			screen.entities.add(newObject);

			//Move the tag to the copy
			newObject.setTag(actor.getTag());
			// The original's tag is set to -1 so that only the copy carries the tag.
			actor.setTag(-1);

			newObject.setController(screen.entityListener);
			screen.inputStage.addActor(newObject);
			newObject.getListener().onTouch(newObject, relative, event);
			screen.inputStage.sortActors();
			break;
		}
		return true;
	}
	
}
