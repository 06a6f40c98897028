/*
 * Tween callback for a SpikeTrap's extending stroke. Each update moves the spike body to follow
 * the spikes sprite group. It widens the sprites and the spike polygon from baseLength toward
 * spikeSize as the stroke advances.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.TweenUpdateListener;

class ForwardTween implements TweenUpdateListener {

	final SpikeTrap spike;

	ForwardTween(SpikeTrap spikeTrap) {
		this.spike = spikeTrap;
	}

	@Override
	public void onUpdate(Object target, com.TorroNia.tween.Tween tween, float[] values, float symbol, float elapsed) {
		// The body origin is the base corner, so the spikes' inset is subtracted before scaling to
		// world units.
		float bodyX = 0.01F * (this.spike.spikes.getX() - this.spike.insetX);
		float bodyY = 0.01F * (this.spike.spikes.getY() - this.spike.insetY);

		this.spike.body.setTransform(bodyX, bodyY, this.spike.body.getAngle());
		// Width follows the fourth argument linearly; with baseLength 70, spikeSize 140 and 0.5 it
		// is 105.
		float alpha = this.spike.baseLength + (this.spike.spikeSize - this.spike.baseLength) * symbol;
		this.spike.spikes.setWidth(alpha);

		// Indices 2 and 4 are the x values of the two right-hand corners, so only the tip moves.
		this.spike.vertices[2] = (0.01F * alpha + this.spike.offsetX);
		this.spike.vertices[4] = this.spike.vertices[2];
		this.spike.shape.set(this.spike.vertices);
	}
}
