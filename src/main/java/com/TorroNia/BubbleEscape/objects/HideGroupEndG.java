/*
 * Sets the OldMan's pose to 0 when its tween completes; ShowGroupEndG sets pose 1.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class HideGroupEndG extends TweenListener
	{
	final OldMan group;
	
	HideGroupEndG(OldMan group) {
		this.group = group;
		}

	@Override
	public void onComplete(Tween tween)
		{
		this.group.setPose(0);
		}
	}
