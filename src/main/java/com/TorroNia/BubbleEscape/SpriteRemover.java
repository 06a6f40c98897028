/*
 * When the tween completes, removes the tween's target, cast to ActorGroup, from the actors of the
 * screen, which is passed directly as userData rather than in an array.
 */
package com.TorroNia.BubbleEscape;

import com.TorroNia.entity.ScreenBase;
import com.TorroNia.actor.ActorGroup;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class SpriteRemover extends TweenListener
{
	@Override
	public void onComplete(Tween source)
	{
		ScreenBase screen=(ScreenBase)source.getUserData();
		screen.actors.remove((ActorGroup)source.getTarget());
	}
	
}
