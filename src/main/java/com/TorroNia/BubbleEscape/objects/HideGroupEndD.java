/*
 * When its tween completes, sets the LilGuy's layer order to 0; ShowGroupEndD uses 1.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class HideGroupEndD extends TweenListener
	{
	final LilGuy group;
	
	HideGroupEndD(LilGuy group) {
		this.group = group;
		}

	@Override
	public void onComplete(Tween tween)
		{
		this.group.setLayerOrder(0);
		}
	}
