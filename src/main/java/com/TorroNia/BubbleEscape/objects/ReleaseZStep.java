/*
 * Returns the old man's second eye group to frame 0 once AttackPattern's 0.2-second delay tween
 * completes.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * Release z eyes 
 */
class ReleaseZStep extends TweenListener
{
	final AttackPattern owner;
	
	ReleaseZStep( AttackPattern owner )
	{
		this.owner = owner;
	}	

	@Override
	public void onComplete(Tween t) 
	{
		owner.host.eyesGroup2.setFrame( 0 );	
	}
};
