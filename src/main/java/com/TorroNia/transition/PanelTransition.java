package com.TorroNia.transition;

import com.TorroNia.entity.TransitionListener;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;

/**
 * One screen is a panel sliding sideways over the other: the new screen comes in over the old
 * one, or the old screen goes off and uncovers the new one. The screen underneath can be shaded
 * while it is covered.
 */
public class PanelTransition extends TransitionListener {
	/** The panel travels toward the left (else toward the right). */
	boolean toLeft;
	/** The new screen is the panel and covers the old one (else the old one goes off). */
	boolean cover;
	boolean shade;

	public static PanelTransition create(float duration, boolean toLeft, boolean cover, boolean shade, Interpolation interpolation) {
		PanelTransition transition = new PanelTransition();
		transition.setDuration(duration);
		transition.setInterpolation(interpolation);
		transition.toLeft = toLeft;
		transition.cover = cover;
		transition.shade = shade;
		return transition;
	}

	/**
	 * A shaded panel coming in from the right, eased with the given power.
	 */
	public static PanelTransition create(float duration, float power) {
		return create(duration, true, true, true, new Interpolation.Pow((int) power));
	}

	@Override
	public void renderBlend(Batch dest, Texture a, Texture b, float t) {
		float p = interpolation.apply(t);
		int w = a.getWidth();
		int h = a.getHeight();
		float side = toLeft ? 1 : -1;
		// How much of the screen underneath is covered, 0 to 1.
		float covered = cover ? p : 1 - p;
		float x = cover ? side * (1 - p) * w : -side * p * w;
		float c = shade ? 1 - 0.5f * covered : 1;
		dest.begin();
		// Frame buffer textures are upside down, so they are drawn flipped.
		dest.setColor(c, c, c, 1);
		dest.draw(cover ? a : b, 0, 0, w, h, 0, 0, w, h, false, true);
		dest.setColor(1, 1, 1, 1);
		dest.draw(cover ? b : a, x, 0, w, h, 0, 0, w, h, false, true);
		dest.end();
	}

	/**
	 * The pushed screen is the panel over the one below.
	 */
	@Override
	public void renderFrame(Batch dest, Texture a, float t) {
		float p = interpolation.apply(t);
		int w = a.getWidth();
		int h = a.getHeight();
		dest.begin();
		dest.draw(a, (toLeft ? 1 : -1) * (1 - p) * w, 0, w, h, 0, 0, w, h, false, true);
		dest.end();
	}
}
