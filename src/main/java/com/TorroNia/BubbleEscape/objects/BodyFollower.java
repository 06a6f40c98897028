/*
 * Keeps a MovingLaser's physics body and its beam and flipped-base sprites lined up with the
 * moving laserBase sprite on every tween update. Besides moving the body, it stores in the owner's
 * tmpVector the velocity the body would need to make that move in one physics step, which the
 * laser's bounce filters and listeners read during contacts.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.TweenUpdateListener;

class BodyFollower implements TweenUpdateListener {

	final MovingLaser owner;

	BodyFollower(MovingLaser laser) {
		this.owner = laser;
	}

	@Override
	public void onUpdate(Object target,
			com.TorroNia.tween.Tween tween, float[] values,
			float progress, float elapsed) {
		// Sprite pixels are scaled by 0.01 into world units, so a sprite at x = 250 puts the body
		// at 2.5.
		float bodyX = 0.01F * this.owner.laserBase.getX();
		float bodyY = 0.01F * this.owner.laserBase.getY();

		// Distance still to cover divided by one time step; a move of 0.1 with a step of 1/60 s
		// gives 6 units per second.
		this.owner.tmpVector.set(
				(bodyX - this.owner.body.getPosition().x)
						/ this.owner.level.timeStepSeconds, (bodyY - this.owner.body
						.getPosition().y)
						/ this.owner.level.timeStepSeconds);
		// The body is moved directly to the sprite position instead of being driven by that
		// velocity.
		this.owner.body.setTransform(bodyX, bodyY, this.owner.body.getAngle());

		// Any velocity left from a contact is cleared so the body does not drift between tween
		// updates.
		if ((this.owner.body.getLinearVelocity().x != 0.0F)
				|| (this.owner.body.getLinearVelocity().y != 0.0F)) {
			this.owner.body.setLinearVelocity(0.0F, 0.0F);
		}
		// The beam is centred over the base and starts one base width above its bottom; a base 100
		// wide and a beam 20 wide puts the beam 40 to the right.
		this.owner.laserBeam.setPosition2(
				this.owner.laserBase.getX()
						+ (this.owner.laserBase.getWidth() - this.owner.laserBeam
								.getWidth()) / 2.0F,
				this.owner.laserBase.getY() + this.owner.laserBase.getWidth());

		// The flipped base sits at the top of the beam, lowered by its height minus its width.
		this.owner.laserBaseFlipped.setPosition2(
				this.owner.laserBase.getX(),
				this.owner.laserBeam.getY()
						+ this.owner.laserBeam.getHeight()
						- (this.owner.laserBaseFlipped.getHeight() - this.owner.laserBaseFlipped
								.getWidth()));
	}
}
