/*
 * Checks that an ActorSequence built around a single frame passes its scale on to that frame when
 * drawn. The scale goes up to 2 and then back down to 1.
 */
package com.TorroNia.actor;

import static org.junit.Assert.*;

import java.util.ArrayList;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

import org.junit.Test;

public class ActorSequenceTest {

	@Test
	public void scalingBackToOneReachesTheShownFrame() {
		Tween.registerAccessor(FloatArrayAccessor.class, new FloatArrayAccessor()); // as the game does at start
		// The frame's own draw does nothing, so drawing with a null batch puts nothing on screen.
		SpriteItem frame = new SpriteItem(new Sprite()) {
			@Override
			public void draw(Batch batch) {
			}
		};
		ArrayList<SpriteItem> frames = new ArrayList<>();
		frames.add(frame);
		ActorSequence sequence = new ActorSequence(frames, new TweenManager(), 1f);

		sequence.setScale(2, 2);
		sequence.draw(null);
		assertEquals(2, frame.getScaleX(), 0);
		// Going back to 1 after 2 must still reach the frame on the next draw.
		sequence.setScale(1, 1);
		sequence.draw(null);
		assertEquals(1, frame.getScaleX(), 0);
		assertEquals(1, frame.getScaleY(), 0);
	}
}
