/*
 * Collision filter for a MovingLaser's body that puts the velocity in tmpVector, as last computed
 * by BodyFollower, on the body before a contact is handled. The contact then sees the laser
 * moving, and both checks always return true.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.CollisionFilter;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class BounceResetFilter implements CollisionFilter {

	final MovingLaser owner;

	BounceResetFilter(MovingLaser laser) {
		this.owner = laser;
	}

	@Override
	public boolean shouldCollide(CollisionBody first,
			CollisionBody second, Contact contact,
			SelectionController controller) {
		// The same velocity is applied whether or not a manifold is available.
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
