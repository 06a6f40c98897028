/*
 * When its tween starts, puts both the tween's from2 value and the OldMan's upperArmR rotation at
 * 0.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class RotationResetE extends TweenListener
	{
	final OldMan group;
	
	RotationResetE(OldMan group) {
		this.group = group;
		}
	
	@Override
	public void onStart(Tween tween)
		{
		tween.from2(0);		
		this.group.upperArmR.setRotation(0);
		}

	@Override
	public void onComplete(Tween tween)
		{
		}
	}
