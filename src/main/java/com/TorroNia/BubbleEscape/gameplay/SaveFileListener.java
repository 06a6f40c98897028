/*
 * Writes the level as JSON to the current page's season file, overwriting it. The path is absolute
 * on desktop and on external storage on other platforms. It then shows the saved path and restarts
 * the undo timer.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import java.util.Collections;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SortOrderComparator;

class SaveFileListener implements ActorFilter{
	final LevelEditorScreen screen;

	SaveFileListener (LevelEditorScreen screen){
		this.screen = screen;	
	}

	@Override
	public boolean matches(SceneActor target) {
		FileHandle file;
		if(Gdx.app.getType() == ApplicationType.Desktop){
			file = Gdx.files.absolute(screen.game.getSeasonFilePath(screen.game.currentPage));
		}else{
			file = Gdx.files.external(screen.game.getSeasonFilePath(screen.game.currentPage));
		}
		// Sorted first so the entity list is in comparator order before toJson runs.
		Collections.sort(screen.entities, new SortOrderComparator());
		file.writeString(screen.toJson(), false);
		
		screen.showMessage("Succesfully Saved : "+file.path());
		screen.restartUndoTimer();
		return true;
	}
}
