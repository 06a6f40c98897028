/*
 * Acts as a filter whose check runs the level select screen's back handling and then accepts every
 * actor it is given.
 */
package com.TorroNia.BubbleEscape.gameplay;

class BackPressHandler implements com.TorroNia.actor.ActorFilter {
	final LevelSelectScreen screen;
	BackPressHandler(LevelSelectScreen screen) {
		this.screen = screen;
	}
	@Override
	public boolean matches(com.TorroNia.actor.SceneActor actor) {
		screen.onBack();
		return true;
	}
}
