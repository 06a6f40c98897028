package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * Set the owner's layer order to 1 on completion.
 */
class EnableStepAlt extends TweenListener
{
	final RagdollPlayer owner;
	
	EnableStepAlt( RagdollPlayer owner )
	{
		this.owner = owner;
	}	
	
	@Override
	public void onComplete(Tween t) 
	{
		// Layer order changes only when the tween finishes, not when it starts.
		owner.setLayerOrder( 1 );
	}
}
