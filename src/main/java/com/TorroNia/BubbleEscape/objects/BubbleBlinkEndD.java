/*
 * Last step of BubbleBlinkAnimatorA's double blink. It fires after BubbleBlinkMidD has shut the
 * eyes again, so the sequence always ends with both eyes open.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class BubbleBlinkEndD extends TweenListener
	{
	final BubbleBlinkAnimatorA animator;
	
	BubbleBlinkEndD(BubbleBlinkAnimatorA animator){
		this.animator = animator;
		}
	
	/**
	 * Final reopening, at 0.3; both eyes return to frame 0 and getAlpha().
	 */
	@Override
	public void onComplete(Tween tween)
		{
		this.animator.group.eyeGroupL.setFrame(0);
		this.animator.group.eyeGroupR.setFrame(0);
		
		this.animator.group.eyeballL.setAlpha(this.animator.group.getAlpha());
		this.animator.group.eyeballR.setAlpha(this.animator.group.getAlpha());
		}
	}
