/*
 * Collision filter for a Cannon that disables every contact passed to it, both at the first test
 * and before each solve, and returns true in both cases.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.CollisionFilter;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class ContactDisabler implements CollisionFilter {

	final Cannon owner;
	
	/**
	 * Instantiates the object.
	 * @param parent The parent Cannon object.
	 */
	ContactDisabler(Cannon parent) {
		owner = parent;
	}

	@Override
	public boolean shouldCollide(CollisionBody collisionBodyA,
			CollisionBody collisionBodyB, Contact contact, SelectionController selectionController) {
		// A disabled contact gets no collision response. Box2D re-enables contacts every step, so
		// shouldCollideManifold disables it again each time.
		contact.setEnabled(false);
		return true;
	}

	@Override
	public boolean shouldCollideManifold(CollisionBody collisionBodyA,
			CollisionBody collisionBodyB, Contact contact, Manifold oldManifold,
			SelectionController selectionController) {
		contact.setEnabled(false);
		return true;
	}

}
