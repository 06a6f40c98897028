/*
 * When the delayed tween started by HardAttackPattern completes, sets both eye groups of its
 * ragdoll host to frame 1 again.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * Engage both eyes
 */
class HardEngageBothStep extends TweenListener
{
	final HardAttackPattern owner;
	
	HardEngageBothStep( HardAttackPattern owner )
	{
		this.owner = owner;
	}	

	@Override
	public void onComplete(Tween t) 
	{
		owner.host.eyeGroup1.setFrame( 1 );	
		owner.host.eyeGroup2.setFrame( 1 );	
	}
};
