package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class BubbleBlinkEndB extends TweenListener
	{
	final BubbleBlinkAnimatorA animator;
	
	BubbleBlinkEndB(BubbleBlinkAnimatorA animator){
		this.animator = animator;
		}
	
	/**
	 * Reopens the right eye, restoring alpha from getAlpha() rather than a fixed 1.
	 */
	@Override
	public void onComplete(Tween tween)
		{
		this.animator.group.eyeGroupR.setFrame(0);
		
		this.animator.group.eyeballR.setAlpha(this.animator.group.getAlpha());
		}
	}
