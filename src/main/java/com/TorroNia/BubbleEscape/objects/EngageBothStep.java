/*
 * When its delayed tween completes, sets both of the host's eye groups back to frame 1, engaging
 * them again mid-sequence.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * Engage both eyes
 */
class EngageBothStep extends TweenListener
{
	final AttackPattern owner;
	
	EngageBothStep( AttackPattern owner )
	{
		this.owner = owner;
	}	

	@Override
	public void onComplete(Tween t) 
	{
		owner.host.eyesGroup1.setFrame( 1 );	
		owner.host.eyesGroup2.setFrame( 1 );	
	}
};
