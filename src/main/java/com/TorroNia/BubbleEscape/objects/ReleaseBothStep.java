/*
 * When the tween AttackPattern delays by 0.1 completes, both of the old man's eye groups go to
 * frame 0 before being engaged again.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * Release both eyes
 */
class ReleaseBothStep extends TweenListener
{
	final AttackPattern owner;
	
	ReleaseBothStep( AttackPattern owner )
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
