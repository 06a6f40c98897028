/*
 * Filter for the dialog's back button: a touch closes the dialog through onBack without calling
 * the yes or no callback.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class ConfirmDialogBackListener implements ActorFilter{
	final ConfirmDialogScreen screen;
	
	ConfirmDialogBackListener(ConfirmDialogScreen s){
		screen=s;
	}
	
	@Override
	public boolean matches(SceneActor a) {
		screen.onBack();
		return true;
	}
}
