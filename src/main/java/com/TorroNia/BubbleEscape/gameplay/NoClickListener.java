/*
 * No button filter: tells the dialog's listener about the refusal first, then closes the dialog
 * through onBack.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class NoClickListener implements ActorFilter{
	final ConfirmDialogScreen screen;
	
	NoClickListener(ConfirmDialogScreen s){
		screen=s;
	}
	
	@Override
	public boolean matches(SceneActor a) {
		screen.listener.onNo();
		screen.onBack();
		return true;
	}
}
