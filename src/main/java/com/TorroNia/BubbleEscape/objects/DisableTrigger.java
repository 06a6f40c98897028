package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * Set the owner's layer order to 0 on completion.
 */
class DisableTrigger extends TweenListener
{
	final RagdollPlayer owner;
	
	DisableTrigger( RagdollPlayer owner )
	{
		this.owner = owner;
	}	
	
	@Override
	public void onComplete(Tween t) 
	{
		// Layer order returns to 0 only once the tween has finished.
		owner.setLayerOrder( 0 );
	}
}
