package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class BubbleBlinkEndE extends TweenListener
	{
	final BubbleBlinkAnimatorB animator;
	
	BubbleBlinkEndE(BubbleBlinkAnimatorB animator){
		this.animator = animator;
		}
	
	/**
	 * Reopens the left eye, restoring alpha from getAlpha() rather than a fixed 1.
	 */
	@Override
	public void onComplete(Tween tween)
		{
		this.animator.group.eyeLeftFrames.setFrame(0);
		
		this.animator.group.leftEyeball.setAlpha(this.animator.group.getAlpha());
		}
	}
