/*
 * When its tween starts, passes 0 to the tween's from2 and sets the right upper arm's rotation to
 * 0; completion does nothing.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * Reset rotation of the right upper arm.
 */
class ResetUpperArmRRotation extends TweenListener
{
	final RagdollPlayer owner;
	
	ResetUpperArmRRotation( RagdollPlayer owner )
	{
		this.owner = owner;
	}	
	
	@Override
	public void onComplete(Tween t) 
	{
	}

	@Override
	public void onStart( Tween t ) 
	{
		t.from2( 0.0f );
		owner.upperArmR.setRotation( 0.0f );
	}
}
