package com.TorroNia.transition;

import com.TorroNia.entity.TransitionListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;

/**
 * Slides one screen over the other. The direction is the way the moving screen travels.
 */
public class SlideTransition extends TransitionListener {
	public static final int LEFT = 1;
	public static final int RIGHT = 2;
	public static final int UP = 3;
	public static final int DOWN = 4;

	int direction;
	/** true: the old screen slides out and uncovers the new one; false: the new one slides in over the old. */
	boolean slideOut;

	public static SlideTransition create(float duration, int direction, Interpolation interpolation) {
		return create(duration, direction, false, interpolation);
	}

	public static SlideTransition create(float duration, int direction, boolean slideOut, Interpolation interpolation) {
		SlideTransition transition = new SlideTransition();
		transition.setDuration(duration);
		transition.setInterpolation(interpolation);
		transition.direction = direction;
		transition.slideOut = slideOut;
		return transition;
	}

	float dirX() {
		return direction == LEFT ? -1 : direction == RIGHT ? 1 : 0;
	}

	float dirY() {
		return direction == DOWN ? -1 : direction == UP ? 1 : 0;
	}

	@Override
	public void renderBlend(Batch dest, Texture a, Texture b, float t) {
		float p = interpolation.apply(t);
		int w = a.getWidth();
		int h = a.getHeight();
		// Distance travelled: out from the centre, or in from the far side to the centre.
		float d = slideOut ? p : p - 1;
		Texture bottom = slideOut ? b : a;
		Texture top = slideOut ? a : b;
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		dest.begin();
		// Frame buffer textures are upside down, so they are drawn flipped.
		dest.draw(bottom, 0, 0, w, h, 0, 0, w, h, false, true);
		dest.draw(top, dirX() * d * w, dirY() * d * h, w, h, 0, 0, w, h, false, true);
		dest.end();
	}

	/**
	 * Slides the pushed screen in over the one below.
	 */
	@Override
	public void renderFrame(Batch dest, Texture a, float t) {
		float d = interpolation.apply(t) - 1;
		int w = a.getWidth();
		int h = a.getHeight();
		dest.begin();
		dest.draw(a, dirX() * d * w, dirY() * d * h, w, h, 0, 0, w, h, false, true);
		dest.end();
	}
}
