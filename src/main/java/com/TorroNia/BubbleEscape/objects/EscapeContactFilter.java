/*
 * Collision filter for the escape point's fixture. Both checks return true for any pair of bodies
 * while disabling the contact, so Box2D applies no collision response to it on that step.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.CollisionFilter;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class EscapeContactFilter implements CollisionFilter {
	final EscapePoint owner;

	EscapeContactFilter(EscapePoint self) {
		owner = self;
	}

	@Override
	public boolean shouldCollideManifold(CollisionBody bodyA, CollisionBody bodyB, Contact contact, Manifold manifold,
	                                     SelectionController controller) {
		contact.setEnabled(false);
		return true;
	}

	@Override
	public boolean shouldCollide(CollisionBody bodyA, CollisionBody bodyB, Contact contact, SelectionController controller) {
		contact.setEnabled(false);
		return true;
	}
}
