/*
 * Handles the menu's Back button by running ClickListener's base click handling, logging the click
 * and handing over to MainMenuScreen.onBack.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MainMenuBackListener extends ClickListener
{
	final MainMenuScreen screen;
	MainMenuBackListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		System.out.println("Back");
		screen.onBack();
	}
}
