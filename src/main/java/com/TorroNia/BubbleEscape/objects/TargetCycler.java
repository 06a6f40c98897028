/*
 * When a MovingLaser's segment tween completes, this flips whether the laser is on. It then steps
 * currentIndex to the next stored position, going back to 0 after the last one, and starts the
 * next segment.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.TweenListener;

class TargetCycler extends TweenListener {

	final MovingLaser owner;

	TargetCycler(MovingLaser laser) {
		this.owner = laser;
	}

	@Override
	public void onComplete(com.TorroNia.tween.Tween tween) {
		this.owner.laserOn = !this.owner.laserOn;

		MovingLaser movingLaser = this.owner;
		movingLaser.currentIndex = (1 + movingLaser.currentIndex);

		// With 3 positions, index 2 becomes 3, which wraps to 0.
		if (this.owner.currentIndex >= this.owner.positions.size()) {
			this.owner.currentIndex = 0;
		}
		this.owner.startSegment();
	}
}
