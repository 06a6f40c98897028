/*
 * Picks a random eye gesture for a GirlCharacter each time the tween it listens to starts a
 * repeat, then stretches that tween's repeat delay to cover the gesture. Cases 0 and 1 play named
 * blink frames. Cases 2 to 4 set fixed frames and start a zero-length tween on blinkTween, whose
 * delay holds the pose until a BlinkEnd listener resets it.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.actor.SequenceFrame;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.math.MathUtils;

class BlinkScheduler extends TweenListener {

	final GirlCharacter owner;
	
	BlinkScheduler(GirlCharacter parent) {
		owner = parent;
	}
	
	@Override
	public void onComplete(Tween tween) {}

	@Override
	public void onRepeatStart(Tween tween, int repeatCount) {
		// The base pause is 1 to 3 s, and each case adds its own length. For example, a 0.3 s
		// blink on top of a random 1.5 gives 2.8 s.
		float repeatDelay = 1+MathUtils.random(2.0f);
		// The upper bound is inclusive, so all five cases 0 to 4 can occur.
		switch(MathUtils.random(4)) {
		case 0: {
			SequenceFrame frame = null;
			// Blinks one eye, chosen at random.
			if( MathUtils.random(1)==0) {
				frame = owner.leftEyeAnim.findFrame("blink1");
				owner.leftEyeAnim.playFrame(frame);
			} else {
				frame = owner.rightEyeAnim.findFrame("blink1");
				owner.rightEyeAnim.playFrame(frame);
			}
			repeatDelay += frame.tween.getDuration();
			break; }
		case 1: {
			SequenceFrame frame = owner.leftEyeAnim.findFrame("blink2");
			repeatDelay += frame.tween.getDuration();
			owner.leftEyeAnim.playFrame(frame);
			owner.rightEyeAnim.playNamedFrame("blink2");
			break; }
		case 2: 
			owner.leftEyeAnim.setFrame(2);
			owner.rightEyeAnim.setFrame(3);
			float blinkDelay = MathUtils.random(3.0f)+0.5f;
			Tween.create(owner.blinkTween,0,0).setDelay(blinkDelay).setListener(new BlinkEndEyes(this)).start(owner.tweens);
			repeatDelay += blinkDelay;
			break;
		case 3:
			owner.leftEyeAnim.setFrame(3);
			owner.rightEyeAnim.setFrame(2);
			float blinkDelay2 = MathUtils.random(3.0f)+0.5f;
			Tween.create(owner.blinkTween,0,0).setDelay(blinkDelay2).setListener(new BlinkEndEyesB(this)).start(owner.tweens);
			repeatDelay += blinkDelay2;
			break;
		case 4:
			owner.leftBrowAnim.setFrame(1);
			owner.rightBrowAnim.setFrame(1);
			owner.leftEyeAnim.setFrame(2);
			owner.rightEyeAnim.setFrame(2);
			float blinkDelay3 = MathUtils.random(3.0f)+0.5f;
			Tween.create(owner.blinkTween,0,0).setDelay(blinkDelay3).setListener(new BlinkEndAll(this)).start(owner.tweens);
			repeatDelay += blinkDelay3;
			break;
		}
		// Set last so the next repeat waits until this gesture is over.
		tween.setRepeatDelay(repeatDelay);
	}

}
