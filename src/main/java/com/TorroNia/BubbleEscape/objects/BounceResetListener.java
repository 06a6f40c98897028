/*
 * Contact handler for a MovingLaser's body that sets the body's velocity to tmpVector when a
 * contact begins and before each solve. The collision response then matches the laser's tween
 * motion. BodyFollower clears that velocity again on its next update.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ContactHandler;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class BounceResetListener implements ContactHandler {

	final MovingLaser owner;

	BounceResetListener(MovingLaser laser) {
		this.owner = laser;
	}

	@Override
	public void onContactBegin(Contact contact,
			SelectionController controller) {
		this.owner.body.setLinearVelocity(this.owner.tmpVector);
	}

	/**
	 * Nothing is reset on end because BodyFollower zeroes the velocity itself.
	 */
	@Override
	public void onContactEnd(Contact contact,
			SelectionController controller) {
	}

	@Override
	public void onContactPreSolve(Contact contact, Manifold manifold,
			SelectionController controller) {
		// Re-applied every pre-solve, because the previous step's response may have changed the
		// velocity.
		this.owner.body.setLinearVelocity(this.owner.tmpVector);
	}
}
