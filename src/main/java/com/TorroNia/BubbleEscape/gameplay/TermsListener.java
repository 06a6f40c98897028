package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.ui.ActorFilter;
import com.TorroNia.ui.SceneActor;
import com.badlogic.gdx.Gdx;

class TermsListener implements ActorFilter {
	final SettingsScreen screen;
	
	TermsListener(SettingsScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean matches(SceneActor actor) {
		// Opens the terms page externally. No screen change happens here.
		Gdx.net.openURI("http://studio.example/tos");
		
		return true;
	}

}
