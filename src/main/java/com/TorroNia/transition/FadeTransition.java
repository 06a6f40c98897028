package com.TorroNia.transition;

import com.TorroNia.entity.TransitionListener;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Cross-fades from one screen to the other.
 */
public class FadeTransition extends TransitionListener {

	public static FadeTransition create(float duration) {
		FadeTransition transition = new FadeTransition();
		transition.setDuration(duration);
		return transition;
	}

	@Override
	public void renderBlend(Batch dest, Texture a, Texture b, float t) {
		float alpha = interpolation.apply(t);
		int w = a.getWidth();
		int h = a.getHeight();
		dest.begin();
		dest.setColor(1, 1, 1, 1);
		// Frame buffer textures are upside down, so both are drawn flipped.
		dest.draw(a, 0, 0, w, h, 0, 0, w, h, false, true);
		dest.setColor(1, 1, 1, alpha);
		dest.draw(b, 0, 0, w, h, 0, 0, w, h, false, true);
		dest.setColor(1, 1, 1, 1);
		dest.end();
	}

	/**
	 * Fades the pushed screen in over the one below.
	 */
	@Override
	public void renderFrame(Batch dest, Texture a, float t) {
		int w = a.getWidth();
		int h = a.getHeight();
		dest.begin();
		dest.setColor(1, 1, 1, interpolation.apply(t));
		dest.draw(a, 0, 0, w, h, 0, 0, w, h, false, true);
		dest.setColor(1, 1, 1, 1);
		dest.end();
	}
}
