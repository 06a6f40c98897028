/*
 * Sets the LilGuy's layer order to 1 when its tween completes; HideGroupEndD restores 0.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class ShowGroupEndD extends TweenListener
	{
	final LilGuy group;
	
	ShowGroupEndD(LilGuy group) {
		this.group = group;
		}

	@Override
	public void onComplete(Tween tween)
		{
		this.group.setLayerOrder(1);
		}
	}
