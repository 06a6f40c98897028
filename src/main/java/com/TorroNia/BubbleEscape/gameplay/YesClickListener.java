/*
 * Yes button filter: notifies the dialog's listener of the confirmation, then closes the dialog
 * through onBack.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class YesClickListener implements ActorFilter{
	final ConfirmDialogScreen screen;
	
	YesClickListener(ConfirmDialogScreen s){
		screen=s;
	}
	
	@Override
	public boolean matches(SceneActor a) {
		screen.listener.onYes();
		screen.onBack();
		return true;
	}
}
