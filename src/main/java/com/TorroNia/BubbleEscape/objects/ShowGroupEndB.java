/*
 * On tween completion, raises the Ragdoll to z-order 1, the inverse of HideGroupEndB.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class ShowGroupEndB extends TweenListener
	{
	final Ragdoll group;
	
	ShowGroupEndB(Ragdoll group) {
		this.group = group;
		}

	@Override
	public void onComplete(Tween tween)
		{
		this.group.setZOrder(1);
		}
	}
