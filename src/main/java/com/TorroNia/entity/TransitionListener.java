package com.TorroNia.entity;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;

/**
 * For screen-to-screen rendering.  Required when transitioning between two
 * scenes.
 */
public abstract class TransitionListener {
	/**
	 * Seconds. Zero or less makes a switch complete on its first frame.
	 */
	public float  duration	= 1f;
	public Interpolation interpolation	= Interpolation.linear;

	/** Blend between two frame buffer textures.  t runs from 0 to 1.
	 * @param dest - the batch to draw with   */
	abstract public void renderBlend(Batch dest, Texture a, Texture b, float t);
	/**
	 * Draws a single screen's texture. t runs from 0 to 1 on a push and from 1 to 0 on a pop.
	 */
	abstract public void renderFrame(Batch dest, Texture a, float t);

	/**
	 * The setters return this so calls can be chained.
	 */
	public TransitionListener setDuration(float duration) {
		this.duration = duration;
		return this;
	}

	public float getDuration() {
		return duration;
	}

	public TransitionListener setInterpolation(Interpolation interpolation) {
		this.interpolation = interpolation;
		return this;
	}
}
