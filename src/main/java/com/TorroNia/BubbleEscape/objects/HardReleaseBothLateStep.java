/*
 * Last step of HardAttackPattern's double blink: when the tween delayed by 0.3 completes, both eye
 * groups go to frame 0.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * Release all eyes
 */
class HardReleaseBothLateStep extends TweenListener
{
	final HardAttackPattern owner;
	
	HardReleaseBothLateStep( HardAttackPattern owner )
	{
		this.owner = owner;
	}	

	@Override
	public void onComplete(Tween t) 
	{
		owner.host.eyeGroup1.setFrame( 0 );	
		owner.host.eyeGroup2.setFrame( 0 );		
	}
};
