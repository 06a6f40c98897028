/*
 * After HardAttackPattern's 0.2 delay, returns the first eye group, which was engaged alone, to
 * frame 0.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * Release y eyes
 */
class HardReleaseYStep extends TweenListener
{
	final HardAttackPattern owner;
	
	HardReleaseYStep( HardAttackPattern owner )
	{
		this.owner = owner;
	}

	@Override
	public void onComplete(Tween t) 
	{
		owner.host.eyeGroup1.setFrame( 0 );	
	}
};
