/*
 * Button filter that opens a fixed terms-of-service web address through Gdx.net.openURI on every
 * match and always returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;
import com.badlogic.gdx.Gdx;

class TermsListener implements ActorFilter {
	final SettingsScreen screen;
	
	TermsListener(SettingsScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean matches(SceneActor actor) {
		Gdx.net.openURI("http://studio.example/tos");
		
		return true;
	}

}
