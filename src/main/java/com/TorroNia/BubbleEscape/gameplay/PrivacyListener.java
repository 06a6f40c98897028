/*
 * Button filter that opens a fixed privacy web address through Gdx.net.openURI on every match and
 * always reports it as handled.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;
import com.badlogic.gdx.Gdx;

class PrivacyListener implements ActorFilter {
	final SettingsScreen screen;
	
	PrivacyListener(SettingsScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean matches(SceneActor actor) {
		Gdx.net.openURI("http://studio.example/privacy");
		
		return true;
	}

}
