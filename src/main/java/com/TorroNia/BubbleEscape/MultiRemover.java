/*
 * When the tween completes, removes every actor in userData slots 1 onward from the actors of the
 * screen in slot 0, so one listener can clear any number of sprites.
 */
package com.TorroNia.BubbleEscape;

import com.TorroNia.entity.ScreenBase;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class MultiRemover extends TweenListener
{
	@Override
	public void onComplete(Tween tween)
	{
		Object[] data = (Object[])tween.getUserData();
		ScreenBase screen = (ScreenBase)data[0];

		for (int i = 1; i < data.length; i++)
		{
			Object actor = data[i];
			screen.actors.remove(actor);
		}
	}
}
