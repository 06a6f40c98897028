package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class BubbleBlinkEndA extends TweenListener
	{
	final BubbleBlinkAnimatorA animator;
	
	BubbleBlinkEndA(BubbleBlinkAnimatorA animator){
		this.animator = animator;
		}
	
	/**
	 * Reopens the left eye, restoring alpha from getAlpha() rather than a fixed 1.
	 */
	@Override
	public void onComplete(Tween tween)
		{
		this.animator.group.eyeGroupL.setFrame(0);
		
		this.animator.group.eyeballL.setAlpha(this.animator.group.getAlpha());
		}
	}
