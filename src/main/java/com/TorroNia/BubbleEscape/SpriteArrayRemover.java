/*
 * When the tween completes, removes each sprite of the array in userData slot 1 from the actors of
 * the screen in slot 0; playBurst uses it to clear all its rings at once.
 */
package com.TorroNia.BubbleEscape;

import com.TorroNia.entity.ScreenBase;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class SpriteArrayRemover extends TweenListener
{
	@Override
	public void onComplete(Tween tween)
	{
		Object[] data = (Object[])tween.getUserData();
		ScreenBase screen = (ScreenBase)data[0];
		SpriteItem[] array = (SpriteItem[])data[1];


		for (SpriteItem s : array)
		{
			screen.actors.remove(s);
		}
	}
}
