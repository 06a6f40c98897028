package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class BubbleBlinkEndC extends TweenListener
	{
	final BubbleBlinkAnimatorA animator;
	
	BubbleBlinkEndC(BubbleBlinkAnimatorA animator){
		this.animator = animator;
		}
	
	/**
	 * First reopening of the double blink, at 0.1; both eyes are restored to getAlpha().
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
