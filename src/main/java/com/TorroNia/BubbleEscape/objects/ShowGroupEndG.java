/*
 * Switches the OldMan to pose 1 when its tween completes; HideGroupEndG returns it to 0.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class ShowGroupEndG extends TweenListener
	{
	final OldMan group;
	
	ShowGroupEndG(OldMan group) {
		this.group = group;
		}

	@Override
	public void onComplete(Tween tween)
		{
		this.group.setPose(1);
		}
	}
