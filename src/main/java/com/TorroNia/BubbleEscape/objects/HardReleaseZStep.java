/*
 * After HardAttackPattern's 0.2 delay, returns the second eye group, which was engaged alone, to
 * frame 0.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * Release z eyes 
 */
class HardReleaseZStep extends TweenListener
{
	final HardAttackPattern owner;
	
	HardReleaseZStep( HardAttackPattern owner )
	{
		this.owner = owner;
	}	

	@Override
	public void onComplete(Tween t) 
	{
		owner.host.eyeGroup2.setFrame( 0 );	
	}
};
