/*
 * When the tween completes, removes the actor in userData slot 1 from the actors of the screen in
 * slot 0, the same steps as ObjectRemover.
 */
package com.TorroNia.BubbleEscape;

import com.TorroNia.entity.ScreenBase;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class SingleRemover extends TweenListener
{
	@Override
	public void onComplete(Tween tween)
	{
		Object[] data = (Object[])tween.getUserData();
		ScreenBase screen = (ScreenBase)data[0];
		screen.actors.remove(data[1]);
	}
}
