/*
 * Randomly animates a LilGuy's eyes between cycles of a repeating tween whose listener this is. At
 * each repeat start it draws one of six actions: a one-eye blink, a double blink, three kinds of
 * glance, or a glance with a spin. It starts that action's tweens on group.tweens and sets the
 * action's duration plus a random pause as the repeat delay. The blink-ending listeners reopen the
 * eyes through this object's group.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.math.MathUtils;

class BubbleBlinkAnimatorB extends TweenListener
	{
	/**
	 * The E–H blink listeners read the eyes through this field.
	 */
	final LilGuy group;
	
	BubbleBlinkAnimatorB(LilGuy group) {
		this.group = group;
		}
	
	@Override
	public void onRepeatStart(Tween tween, int totalRepeatCount)
		{
		// Idle pause drawn from [1, 3) s, before the chosen action's time is added.
		float delay = 1 + MathUtils.random(2f);
	
		// The inclusive bound gives six equally likely cases, 0 through 5.
		switch(MathUtils.random(5))
			{
			case 0:
				{
				float blinkDelay = 0.2f;
				
				// Closes one eye at random. The zero-duration tween on fadeOverlay serves only as
				// a 0.2 s timer for the reopen listener.
				if(MathUtils.random(1)==0)
					{
					group.eyeLeftFrames.setFrame(1);
					group.leftEyeball.setAlpha(0);
					
					Tween.create(group.fadeOverlay, 0, 0)
						.setDelay(blinkDelay)
						.setListener(new BubbleBlinkEndE(this))
						.start(group.tweens);
					
					delay += blinkDelay;
					}
				else
					{
					group.eyeRightFrames.setFrame(1);
					group.rightEyeball.setAlpha(0);
					
					Tween.create(group.fadeOverlay, 0, 0)
						.setDelay(blinkDelay)
						.setListener(new BubbleBlinkEndF(this))
						.start(group.tweens);
					
					delay += blinkDelay;
					}
				}
				break;
			case 1:
				{
				group.eyeLeftFrames.setFrame(1);
				group.eyeRightFrames.setFrame(1);
				
				group.leftEyeball.setAlpha(0);
				group.rightEyeball.setAlpha(0);
				
				// Each setDelay adds 0.1 first, so G, H-mid and H fire at about 0.1, 0.2 and 0.3
				// s: open, shut, open.
				float blinkDelay = 0;
				Tween.create(group.fadeOverlay, 0, 0)
					.setDelay(blinkDelay+=0.1f)
					.setListener(new BubbleBlinkEndG(this))
					.start(group.tweens);
				
				Tween.create(group.fadeOverlay, 0, 0)
					.setDelay(blinkDelay+=0.1f)
					.setListener(new BubbleBlinkMidH(this))
					.start(group.tweens);
				
				Tween.create(group.fadeOverlay, 0, 0)
					.setDelay(blinkDelay+=0.1f)
					.setListener(new BubbleBlinkEndH(this))
					.start(group.tweens);
				
				delay += blinkDelay;
				}
				break;
			case 2:
				{
				// With moveDelay drawn from [0.5, 3.5), the added 0.1 + moveDelay + 0.1 spans 0.7
				// to 3.7 s.
				float moveDelay = 0.5f + MathUtils.random(3f);
				// Both eyeballs' positions derive from leftEyeball's dimensions.
				float origin = group.leftEyeball.getWidth()/2;
				
				Tween.create(group.leftEyeball, 13, 0.1f)
					.from2(origin)
					.from(origin + (group.leftEyeball.getWidth()*0.6f))
					.setRepeatDelay(moveDelay)
					.setYoyo(true)
					.repeat(1)
					.start(group.tweens);
				
				Tween.create(group.rightEyeball, 13, 0.1f)
					.from2(origin)
					.from(origin + (group.leftEyeball.getWidth()*0.6f))
					.setRepeatDelay(moveDelay)
					.setYoyo(true)
					.repeat(1)
					.start(group.tweens);
				
				delay += 0.1f + moveDelay + 0.1f;
				}
				break;
			case 3:
				{
				float moveDelay = 0.5f + MathUtils.random(3f);
				float origin = group.leftEyeball.getWidth()/2;
				
				Tween.create(group.leftEyeball, 13, 0.1f)
					.from2(origin)
					.from(origin + -(group.leftEyeball.getWidth()*0.6f))
					.setRepeatDelay(moveDelay)
					.setYoyo(true)
					.repeat(1)
					.start(group.tweens);
				
				Tween.create(group.rightEyeball, 13, 0.1f)
					.from2(origin)
					.from(origin + -(group.leftEyeball.getWidth()*0.6f))
					.setRepeatDelay(moveDelay)
					.setYoyo(true)
					.repeat(1)
					.start(group.tweens);
				
				delay += 0.1f + moveDelay + 0.1f;
				}
				break;
			case 4:
				{
				float moveDelay = 0.5f + MathUtils.random(3f);
				float origin = group.leftEyeball.getWidth()/2;
				
				// Two-value tween type 15: the eyes move apart horizontally by 0.6 width each and
				// both rise by 0.25 height.
				Tween.create(group.leftEyeball, 15, 0.1f)
					.from(origin,origin)
					.target(origin + -(group.leftEyeball.getWidth()*0.6f),origin + (group.leftEyeball.getHeight()*0.25f))
					.setRepeatDelay(moveDelay)
					.setYoyo(true)
					.repeat(1)
					.start(group.tweens);
				
				Tween.create(group.rightEyeball, 15, 0.1f)
					.from(origin,origin)
					.target(origin + (group.leftEyeball.getWidth()*0.6f),origin + (group.leftEyeball.getHeight()*0.25f))
					.setRepeatDelay(moveDelay)
					.setYoyo(true)
					.repeat(1)
					.start(group.tweens);
				
				delay += 0.1f + moveDelay + 0.1f;
				}
				break;
			case 5:
				{
				float moveDelay = 0.5f + MathUtils.random(3f);
				float origin = group.leftEyeball.getWidth()/2;
				
				Tween.create(group.leftEyeball, 14, 0.1f)
					.from2(origin)
					.from(origin + (group.leftEyeball.getHeight()*0.4f))
					.setRepeatDelay(moveDelay)
					.setYoyo(true)
					.repeat(1)
					.start(group.tweens);
				
				Tween.create(group.rightEyeball, 14, 0.1f)
					.from2(origin)
					.from(origin + (group.leftEyeball.getHeight()*0.4f))
					.setRepeatDelay(moveDelay)
					.setYoyo(true)
					.repeat(1)
					.start(group.tweens);
				
				float rollTime = 0.1f + 0.1f + moveDelay;
				
				float t = 0.4f;
				// Because rollTime is at least 0.7, r is at least 1, so rollTime/r never divides
				// by zero. For example, rollTime 2.5 gives r = 6 passes of about 0.417 s.
				int r = (int) (rollTime/t);
				
				// The random sign is drawn separately for each eye.
				Tween.create(group.leftEyeball, 12, rollTime/r)
					.from2((MathUtils.random(1)==0)?360:-360)
					.from(0)
					.repeat(r)
					.start(group.tweens);
				
				Tween.create(group.rightEyeball, 12, rollTime/r)
					.from2((MathUtils.random(1)==0)?360:-360)
					.from(0)
					.repeat(r)
					.start(group.tweens);
				
				delay += rollTime;
				}
				break;
				
			default:
				break;
			}
		
		// Runs last so that delay carries the time added by whichever case ran.
		tween.setRepeatDelay(delay);
		}

	@Override
	public void onComplete(Tween tween)
		{
		}
	}
