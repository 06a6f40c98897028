package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class BubbleBlinkEndG extends TweenListener
	{
	final BubbleBlinkAnimatorB animator;
	
	BubbleBlinkEndG(BubbleBlinkAnimatorB animator){
		this.animator = animator;
		}
	
	/**
	 * First reopening of the double blink, at 0.1; both eyes are restored to getAlpha().
	 */
	@Override
	public void onComplete(Tween tween)
		{
		this.animator.group.eyeLeftFrames.setFrame(0);
		this.animator.group.eyeRightFrames.setFrame(0);
		
		this.animator.group.leftEyeball.setAlpha(this.animator.group.getAlpha());
		this.animator.group.rightEyeball.setAlpha(this.animator.group.getAlpha());
		}
	}
