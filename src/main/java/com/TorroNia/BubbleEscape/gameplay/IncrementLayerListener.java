/*
 * Raises the selection's repeat value by one. It then re-sorts the entity list with
 * SortOrderComparator and the input stage's actors so that both reflect the new value, and
 * refreshes the field texts. Without a selection it does nothing.
 */
package com.TorroNia.BubbleEscape.gameplay;

import java.util.Collections;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SortOrderComparator;

class IncrementLayerListener implements ActorFilter{
	final LevelEditorScreen screen;

	IncrementLayerListener(LevelEditorScreen screen){
		this.screen = screen;
	}
	
	@Override
	public boolean matches(SceneActor target) {
		if(screen.selection!= null){
			screen.selection.setRepeat(screen.selection.getRepeat()+1);
			Collections.sort(screen.entities, new SortOrderComparator());
			screen.inputStage.sortActors();
			screen.updateFieldTexts();
		}
		return true;
	}

}
