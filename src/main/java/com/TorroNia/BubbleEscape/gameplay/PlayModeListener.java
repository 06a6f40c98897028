/*
 * Counterpart of EditModeListener: on click, checks the play box, unchecks the edit box and clears
 * the shared static editMode flag.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PlayModeListener extends ClickListener
{
	final MainMenuScreen screen;
	PlayModeListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.editCheck.setChecked(false);
		screen.playCheck.setChecked(true);
		MainMenuScreen.editMode = false;
	};
}
