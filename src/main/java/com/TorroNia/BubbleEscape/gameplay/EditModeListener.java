/*
 * On click, checks the edit box, unchecks the play box and sets the shared static editMode flag
 * that level buttons read later.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class EditModeListener extends ClickListener
{
	final MainMenuScreen screen;
	EditModeListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.editCheck.setChecked(true);
		screen.playCheck.setChecked(false);
		MainMenuScreen.editMode = true;
	};

}
