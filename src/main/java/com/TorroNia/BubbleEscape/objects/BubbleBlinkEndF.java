package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class BubbleBlinkEndF extends TweenListener
	{
	final BubbleBlinkAnimatorB animator;
	
	BubbleBlinkEndF(BubbleBlinkAnimatorB animator){
		this.animator = animator;
		}
	
	/**
	 * Reopens the right eye, restoring alpha from getAlpha() rather than a fixed 1.
	 */
	@Override
	public void onComplete(Tween tween)
		{
		this.animator.group.eyeRightFrames.setFrame(0);
		
		this.animator.group.rightEyeball.setAlpha(this.animator.group.getAlpha());
		}
	}
