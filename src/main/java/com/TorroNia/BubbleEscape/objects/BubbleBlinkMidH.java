/*
 * Fired by the 0.2 s timer in BubbleBlinkAnimatorB case 1. It re-closes both LilGuy eyes after
 * BubbleBlinkEndG opened them, ready for BubbleBlinkEndH.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class BubbleBlinkMidH extends TweenListener
	{
	final BubbleBlinkAnimatorB animator;
	
	BubbleBlinkMidH(BubbleBlinkAnimatorB animator){
		this.animator = animator;
		}
	
	@Override
	public void onComplete(Tween tween)
		{
		this.animator.group.eyeLeftFrames.setFrame(1);
		this.animator.group.eyeRightFrames.setFrame(1);
		
		this.animator.group.leftEyeball.setAlpha(0);
		this.animator.group.rightEyeball.setAlpha(0);
		}
	}
