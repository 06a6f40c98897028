/*
 * When the tween completes, removes the actor in userData slot 1, then each sprite of the array in
 * slot 2, from the actors of the screen in slot 0; the ring tap effect uses it for the hand and
 * rings.
 */
package com.TorroNia.BubbleEscape;

import com.TorroNia.entity.ScreenBase;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class SpriteGroupRemover extends TweenListener
{
	@Override
	public void onComplete(Tween tween)
	{
		Object[] data = (Object[])tween.getUserData();
		ScreenBase screen = (ScreenBase)data[0];
		screen.actors.remove(data[1]);
		SpriteItem[] array = (SpriteItem[])data[2];


		for (SpriteItem s : array)
		{
			screen.actors.remove(s);
		}
	}
}
