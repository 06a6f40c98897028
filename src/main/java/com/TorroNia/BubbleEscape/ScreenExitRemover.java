/*
 * Finishes a transition started by switchScreen. When the tween ends it sets the game's screen to
 * the destination with the given listener, then takes the scene label back out of doNotRemove.
 */
package com.TorroNia.BubbleEscape;

import com.TorroNia.entity.ScreenBase;
import com.TorroNia.entity.TransitionListener;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

import java.util.ArrayList;

class ScreenExitRemover extends TweenListener
{
	@Override
	public void onComplete(Tween tw)
	{
		Object[] data = (Object[])tw.getUserData();
		BubbleEscapeGame game = (BubbleEscapeGame)data[0];
		ArrayList doNotRemove = (ArrayList)data[1];
		game.setScreen((ScreenBase)data[2], (TransitionListener)data[3]);
		doNotRemove.remove(game.scene.label);
	}
}
