/*
 * Puts the Ragdoll at z-order 0 once its tween finishes; it pairs with ShowGroupEndC's 1.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class HideGroupEndC extends TweenListener
	{
	final Ragdoll group;
	
	HideGroupEndC(Ragdoll group) {
		this.group = group;
		}

	@Override
	public void onComplete(Tween tween)
		{
		this.group.setZOrder(0);
		}
	}
