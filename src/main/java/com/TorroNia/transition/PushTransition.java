package com.TorroNia.transition;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;

/**
 * The new screen pushes the old one out. Both travel in the direction (SlideTransition's LEFT, RIGHT,
 * UP, DOWN). A pushed screen, with only itself at hand, slides in over the one below as in
 * SlideTransition.
 */
public class PushTransition extends SlideTransition {

	public static PushTransition create(float duration, int direction, Interpolation interpolation) {
		PushTransition transition = new PushTransition();
		transition.setDuration(duration);
		transition.setInterpolation(interpolation);
		transition.direction = direction;
		return transition;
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
}
