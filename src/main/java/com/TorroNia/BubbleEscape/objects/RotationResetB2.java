/*
 * At tween start, zeroes the tween's from2 value and leftUpperArm's rotation, so the animation
 * starts from zero.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class RotationResetB2 extends TweenListener
	{
	final LilGuy group;
	
	RotationResetB2(LilGuy group) {
		this.group = group;
		}
	
	@Override
	public void onStart(Tween tween)
		{
		tween.from2(0);
		
		this.group.leftUpperArm.setRotation(0);
		}

	@Override
	public void onComplete(Tween tween)
		{
		}
	}
