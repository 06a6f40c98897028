package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackClickListener2 extends ClickListener
{
	final MainMenuScreen screen;
	BackClickListener2(MainMenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The base click handling runs before the screen navigates back.
		super.clicked(event, x, y);
		System.out.println("Back");
		screen.onBack();
	}
}
