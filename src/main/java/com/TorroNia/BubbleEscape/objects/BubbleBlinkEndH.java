/*
 * Closes out BubbleBlinkAnimatorB's double blink. Its timer fires after BubbleBlinkMidH's, so the
 * LilGuy's eyes finish open and at the figure's alpha.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class BubbleBlinkEndH extends TweenListener
	{
	final BubbleBlinkAnimatorB animator;
	
	BubbleBlinkEndH(BubbleBlinkAnimatorB animator){
		this.animator = animator;
		}
	
	/**
	 * Final reopening, at 0.3; both eyes return to frame 0 and getAlpha().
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
