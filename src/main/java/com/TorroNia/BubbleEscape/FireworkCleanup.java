/*
 * Tween listener for playFirework, whose userData holds the screen, the list of line sprites, the
 * centre sprite and the rising streak. When the tween starts it adds the lines to the screen's
 * actors; when it completes it removes the lines, then the centre and the streak.
 */
package com.TorroNia.BubbleEscape;

import com.TorroNia.entity.ScreenBase;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

import java.util.ArrayList;

class FireworkCleanup extends TweenListener
{
	@Override
	public void onComplete(Tween tw)
	{
		Object[] data = (Object[])tw.getUserData();
		ScreenBase screen = (ScreenBase)data[0];
		ArrayList list = (ArrayList)data[1];
		for (Object o : list)
		{
			screen.actors.remove((SpriteItem)o);
		}

		screen.actors.remove(data[2]);
		screen.actors.remove(data[3]);
	}

	@Override
	public void onStart(Tween tw)
	{
		Object[] data = (Object[])tw.getUserData();
		ScreenBase screen = (ScreenBase)data[0];
		ArrayList list = (ArrayList)data[1];
		screen.actors.addAll(list);
	}
}
