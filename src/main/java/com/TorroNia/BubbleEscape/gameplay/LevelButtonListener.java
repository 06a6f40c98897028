/*
 * Opens the level picked on the main menu. The clicked button's user object holds its index into
 * the season list, and that index becomes currentPage before a sliding transition to the next
 * screen.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.transition.SlideTransition;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LevelButtonListener extends ClickListener
{
	final MainMenuScreen screen;
	LevelButtonListener(MainMenuScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		System.out.println(event.getListenerActor().getUserObject());
		screen.game.currentPage = (Integer)event.getListenerActor().getUserObject();
		
		// With external files, editMode picks between the level editor and the play screen;
		// otherwise play is the only choice.
		if(screen.game.useExternalFiles) {
			if(MainMenuScreen.editMode)
				screen.game.setScreen(new LevelEditorScreen(screen.game), SlideTransition.create(0.5f, 1, true, Interpolation.swingOut));
			else
				screen.game.setScreen(new PlayScreen(screen.game), SlideTransition.create(0.5f, 1, true, Interpolation.swingOut));
		}
		else
		{
			screen.game.setScreen(new PlayScreen(screen.game), SlideTransition.create(0.5f, 1, true, Interpolation.swingOut));
		}
	}
}
