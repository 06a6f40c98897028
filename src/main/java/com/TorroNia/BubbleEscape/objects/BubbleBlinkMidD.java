/*
 * The middle timer of BubbleBlinkAnimatorA's double blink, at about 0.2 s. It shuts both eyes
 * again between the reopenings done by BubbleBlinkEndC and BubbleBlinkEndD.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class BubbleBlinkMidD extends TweenListener
	{
	final BubbleBlinkAnimatorA animator;
	
	BubbleBlinkMidD(BubbleBlinkAnimatorA animator){
		this.animator = animator;
		}
	
	@Override
	public void onComplete(Tween tween)
		{
		this.animator.group.eyeGroupL.setFrame(1);
		this.animator.group.eyeGroupR.setFrame(1);
		
		this.animator.group.eyeballL.setAlpha(0);
		this.animator.group.eyeballR.setAlpha(0);
		}
	}
