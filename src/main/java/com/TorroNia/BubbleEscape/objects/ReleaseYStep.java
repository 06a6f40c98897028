/*
 * Returns the old man's first eye group to frame 0 once AttackPattern's 0.2-second delay tween
 * completes.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * Release y eyes
 */
class ReleaseYStep extends TweenListener
{
	final AttackPattern owner;
	
	ReleaseYStep( AttackPattern owner )
	{
		this.owner = owner;
	}

	@Override
	public void onComplete(Tween t) 
	{
		owner.host.eyesGroup1.setFrame( 0 );	
	}
};
