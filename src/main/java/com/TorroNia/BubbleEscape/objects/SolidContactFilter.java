/*
 * Collision filter that disables each contact it sees for the current step, on both check paths.
 * It still returns true, so the pair is not rejected by the filter.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.CollisionFilter;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class SolidContactFilter implements CollisionFilter {

	final MovingLaser owner;

	SolidContactFilter(MovingLaser laser) {
		this.owner = laser;
	}

	@Override
	public boolean shouldCollide(CollisionBody first,
			CollisionBody second, Contact contact,
			SelectionController controller) {
		// Box2D applies no collision response to a disabled contact in this step, so a shape can
		// pass through without being pushed.
		contact.setEnabled(false);
		return true;
	}

	@Override
	public boolean shouldCollideManifold(CollisionBody first,
			CollisionBody second, Contact contact,
			Manifold manifold,
			SelectionController controller) {
		contact.setEnabled(false);
		return true;
	}
}
