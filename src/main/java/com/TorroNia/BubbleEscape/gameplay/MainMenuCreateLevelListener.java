/*
 * Adds a new level named by the number picked in the main menu's select box, then opens the editor
 * on it. The name is appended to seasonNames and currentPage is set to its index, so
 * getSeasonFilePath and the editor both refer to the new entry. An empty file is written at that
 * path if none exists yet.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.transition.SlideTransition;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MainMenuCreateLevelListener extends ClickListener
{
	final MainMenuScreen screen;
	MainMenuCreateLevelListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The cast depends on MainMenuScreen.buildUi storing the select box as this button's user
		// object.
		String level = ((SelectBox<String>)event.getListenerActor().getUserObject()).getSelected();
		System.out.println("Level=" + level);
		
		// currentPage takes the size before the add, e.g. 3 names give index 3, the slot the new
		// name lands in.
		screen.game.currentPage = screen.game.seasonNames.size();
		screen.game.seasonNames.add(level);
		
		String path = screen.game.getSeasonFilePath(screen.game.currentPage);
		FileHandle file;
		// Desktop resolves the path as absolute, other platforms under external storage.
		if(Gdx.app.getType() == ApplicationType.Desktop) 
			file= Gdx.files.absolute(path);
		else
			file = Gdx.files.external(path);

		if(!file.exists())	// Create empty level data
			file.writeString("", false);
		
		screen.game.setScreen(new LevelEditorScreen(screen.game), SlideTransition.create(0.5f, 1, true, Interpolation.swingOut));
	}
}
