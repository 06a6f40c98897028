/*
 * Collision filter for a MovingLaser's body that sets the body's velocity from tmpVector, which
 * BodyFollower computes, before a contact is handled. Its behaviour matches BounceResetFilter, and
 * both checks always accept the pair.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.CollisionFilter;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class BounceRestoreFilter implements CollisionFilter {

	final MovingLaser owner;

	BounceRestoreFilter(MovingLaser laser) {
		this.owner = laser;
	}

	@Override
	public boolean shouldCollide(CollisionBody first,
			CollisionBody second, Contact contact,
			SelectionController controller) {
		// Returning true leaves the pair to be handled normally after the velocity has been set.
		this.owner.body.setLinearVelocity(this.owner.tmpVector);
		return true;
	}

	@Override
	public boolean shouldCollideManifold(CollisionBody first,
			CollisionBody second, Contact contact,
			Manifold manifold,
			SelectionController controller) {
		this.owner.body.setLinearVelocity(this.owner.tmpVector);
		return true;
	}
}
