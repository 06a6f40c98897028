/*
 * Tween callback for a SpikeTrap's retracting stroke. It mirrors ForwardTween by keeping the spike
 * body on the sprites. It narrows the sprites and polygon from spikeSize back to baseLength.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.TweenUpdateListener;

class ReverseTween implements TweenUpdateListener {

	final SpikeTrap spike;

	ReverseTween(SpikeTrap spikeTrap) {
		this.spike = spikeTrap;
	}

	@Override
	public void onUpdate(Object target, com.TorroNia.tween.Tween tween, float[] values, float symbol, float elapsed) {
		float bodyX = 0.01F * (this.spike.spikes.getX() - this.spike.insetX);
		float bodyY = 0.01F * (this.spike.spikes.getY() - this.spike.insetY);
		this.spike.body.setTransform(bodyX, bodyY, this.spike.body.getAngle());

		// Uses one minus the fourth argument; with baseLength 70, spikeSize 140 and 0.25 the width
		// is 122.5.
		float alpha = this.spike.baseLength + (this.spike.spikeSize - this.spike.baseLength) * (1.0F - symbol);
		this.spike.spikes.setWidth(alpha);
		// The live fixture shape is rewritten so the collision outline matches the drawn width.
		this.spike.vertices[2] = (0.01F * alpha + this.spike.offsetX);
		this.spike.vertices[4] = this.spike.vertices[2];
		this.spike.shape.set(this.spike.vertices);
	}
}
