package com.TorroNia.transition;

import com.TorroNia.entity.TransitionListener;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * A wipe: a shaded band (the transition sprite) sweeps across the screen in the direction
 * (SlideTransition's LEFT, RIGHT, UP, DOWN) and leaves the new screen behind it. size is the band's
 * length and start where its front edge begins, both as fractions of the screen (a negative start
 * begins off screen).
 */
public class SpriteTransition extends TransitionListener {
	int direction;
	float size;
	float start;

	public static SpriteTransition create(float duration, int direction, float size, float start) {
		SpriteTransition transition = new SpriteTransition();
		transition.setDuration(duration);
		transition.direction = direction;
		transition.size = size;
		transition.start = start;
		return transition;
	}

	@Override
	public void renderBlend(Batch dest, Texture a, Texture b, float t) {
		dest.begin();
		// Frame buffer textures are upside down, so they are drawn flipped.
		dest.draw(a, 0, 0, a.getWidth(), a.getHeight(), 0, 0, a.getWidth(), a.getHeight(), false, true);
		wipe(dest, b, t);
		dest.end();
	}

	/**
	 * The pushed screen is wiped in over the one below.
	 */
	@Override
	public void renderFrame(Batch dest, Texture a, float t) {
		dest.begin();
		wipe(dest, a, t);
		dest.end();
	}

	/** Draws the part of the texture the band has passed, and the band shaded. */
	void wipe(Batch dest, Texture texture, float t) {
		boolean across = direction == SlideTransition.LEFT || direction == SlideTransition.RIGHT;
		int length = across ? texture.getWidth() : texture.getHeight();
		// The front edge runs from start until the band's back edge has left the screen.
		float front = start + (1 + size - start) * interpolation.apply(t);
		int back = (int) (Math.max(0, Math.min(1, front - size)) * length);
		int edge = (int) (Math.max(0, Math.min(1, front)) * length);
		part(dest, texture, 0, back);
		dest.setColor(0.5f, 0.5f, 0.5f, 1);
		part(dest, texture, back, edge);
		dest.setColor(1, 1, 1, 1);
	}

	/** Draws the strip from..to (pixels, counted from the side the band starts at). */
	void part(Batch dest, Texture texture, int from, int to) {
		int w = texture.getWidth();
		int h = texture.getHeight();
		if (to <= from) return;
		switch (direction) {
			case SlideTransition.LEFT:
				dest.draw(texture, w - to, 0, to - from, h, w - to, 0, to - from, h, false, true);
				break;
			case SlideTransition.RIGHT:
				dest.draw(texture, from, 0, to - from, h, from, 0, to - from, h, false, true);
				break;
			case SlideTransition.UP:
				dest.draw(texture, 0, from, w, to - from, 0, from, w, to - from, false, true);
				break;
			default:
				dest.draw(texture, 0, h - to, w, to - from, 0, h - to, w, to - from, false, true);
				break;
		}
	}
}
