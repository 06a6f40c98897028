package com.TorroNia.transition;

import com.TorroNia.entity.TransitionListener;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;

/**
 * The new screen pushes the old one out. Both travel in the direction (SlideTransition's LEFT, RIGHT,
 * UP, DOWN).
 */
public class PushTransition extends TransitionListener {
	int direction;

	public static PushTransition create(float duration, int direction, Interpolation interpolation) {
		PushTransition transition = new PushTransition();
		transition.setDuration(duration);
		transition.setInterpolation(interpolation);
		transition.direction = direction;
		return transition;
	}

	float dirX() {
		return direction == SlideTransition.LEFT ? -1 : direction == SlideTransition.RIGHT ? 1 : 0;
	}

	float dirY() {
		return direction == SlideTransition.DOWN ? -1 : direction == SlideTransition.UP ? 1 : 0;
	}

	@Override
	public void renderBlend(Batch dest, Texture a, Texture b, float t) {
		float p = interpolation.apply(t);
		int w = a.getWidth();
		int h = a.getHeight();
		float x = dirX() * w;
		float y = dirY() * h;
		dest.begin();
		// Frame buffer textures are upside down, so they are drawn flipped.
		dest.draw(a, x * p, y * p, w, h, 0, 0, w, h, false, true);
		dest.draw(b, x * (p - 1), y * (p - 1), w, h, 0, 0, w, h, false, true);
		dest.end();
	}

	/**
	 * Only the pushed screen is at hand: it travels in over the one below.
	 */
	@Override
	public void renderFrame(Batch dest, Texture a, float t) {
		float p = interpolation.apply(t) - 1;
		int w = a.getWidth();
		int h = a.getHeight();
		dest.begin();
		dest.draw(a, dirX() * w * p, dirY() * h * p, w, h, 0, 0, w, h, false, true);
		dest.end();
	}
}
