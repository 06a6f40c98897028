/*
 * First release in HardAttackPattern's double blink: when the tween delayed by 0.1 completes, both
 * eye groups return to frame 0.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * Release both eyes
 */
class HardReleaseBothStep extends TweenListener
{
	final HardAttackPattern owner;
	
	HardReleaseBothStep( HardAttackPattern owner )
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
