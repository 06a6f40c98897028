package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.ui.ActorFilter;
import com.TorroNia.ui.SceneActor;

class NoClickListener implements ActorFilter{
	final ConfirmDialogScreen screen;
	
	NoClickListener(ConfirmDialogScreen s){
		screen=s;
	}
	
	@Override
	public boolean matches(SceneActor a) {
		// The listener runs first; the dialog then closes through onBack.
		screen.listener.onNo();
		screen.onBack();
		return true;
	}
}
