/*
 * Flips the static PlayScreen.debugEnabled flag on each click; the menu's Lines checkbox takes its
 * starting state from this flag when built.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LinesToggleListener extends ClickListener
{
	final MainMenuScreen screen;
	LinesToggleListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		PlayScreen.debugEnabled = !PlayScreen.debugEnabled;
	}
}
