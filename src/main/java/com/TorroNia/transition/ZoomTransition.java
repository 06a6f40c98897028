package com.TorroNia.transition;

import com.TorroNia.entity.TransitionListener;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;

/**
 * Zooms one screen about the centre while it fades: the new screen grows from the given scale to
 * full over the old one (zoomIn), or the old one shrinks to it over the new one. The zooming screen
 * is clear at the small end, so the blend starts on the old screen and ends on the new one; the
 * alpha argument is not used.
 */
public class ZoomTransition extends TransitionListener {
	float scale;
	boolean zoomIn;

	public static ZoomTransition create(float duration, float scale, float alpha, boolean zoomIn, Interpolation interpolation) {
		ZoomTransition transition = new ZoomTransition();
		transition.setDuration(duration);
		transition.setInterpolation(interpolation);
		transition.scale = scale;
		transition.zoomIn = zoomIn;
		return transition;
	}

	@Override
	public void renderBlend(Batch dest, Texture a, Texture b, float t) {
		float p = interpolation.apply(t);
		int w = a.getWidth();
		int h = a.getHeight();
		dest.begin();
		// Frame buffer textures are upside down, so they are drawn flipped.
		dest.draw(zoomIn ? a : b, 0, 0, w, h, 0, 0, w, h, false, true);
		draw(dest, zoomIn ? b : a, zoomIn ? p : 1 - p);
		dest.end();
	}

	/**
	 * The pushed screen grows over the one below (and shrinks on a pop).
	 */
	@Override
	public void renderFrame(Batch dest, Texture a, float t) {
		dest.begin();
		draw(dest, a, interpolation.apply(t));
		dest.end();
	}

	/** Draws the texture at p of the way from the small end (0) to full size (1). */
	void draw(Batch dest, Texture texture, float p) {
		int w = texture.getWidth();
		int h = texture.getHeight();
		float s = scale + (1 - scale) * p;
		dest.setColor(1, 1, 1, p);
		dest.draw(texture, w * (1 - s) / 2, h * (1 - s) / 2, w * s, h * s, 0, 0, w, h, false, true);
		dest.setColor(1, 1, 1, 1);
	}
}
