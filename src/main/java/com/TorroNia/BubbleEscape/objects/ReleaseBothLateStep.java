/*
 * Ends AttackPattern's double blink: when the tween delayed by 0.3 completes, both of the old
 * man's eye groups go to frame 0.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * Release all eyes
 */
class ReleaseBothLateStep extends TweenListener
{
	final AttackPattern owner;
	
	ReleaseBothLateStep( AttackPattern owner )
	{
		this.owner = owner;
	}	

	@Override
	public void onComplete(Tween t) 
	{
		owner.host.eyesGroup1.setFrame( 0 );	
		owner.host.eyesGroup2.setFrame( 0 );		
	}
};
