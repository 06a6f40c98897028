/*
 * On tween start, resets the tween's from2 value and rightUpperArm's rotation to 0 so that they
 * agree at the start.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class RotationResetC extends TweenListener
	{
	final LilGuy group;
	
	RotationResetC(LilGuy group) {
		this.group = group;
		}
	
	@Override
	public void onStart(Tween tween)
		{
		tween.from2(0);
		
		this.group.rightUpperArm.setRotation(0);
		}

	@Override
	public void onComplete(Tween tween)
		{
		}
	}
