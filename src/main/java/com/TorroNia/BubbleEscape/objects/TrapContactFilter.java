/*
 * Collision filter for the SpikeTrap's bubble fixture that disables every contact for the current
 * step on both check paths. The bubble can then detect overlaps without pushing bodies, while
 * returning true keeps the pair from being rejected.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.CollisionFilter;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class TrapContactFilter implements CollisionFilter {

	final SpikeTrap spike;

	TrapContactFilter(SpikeTrap spikeTrap) {
		this.spike = spikeTrap;
	}

	@Override
	public boolean shouldCollide(CollisionBody first, CollisionBody second, Contact contact, SelectionController controller) {
		// With the contact disabled, Box2D applies no response, and the bubble's contact handler
		// still receives the contact.
		contact.setEnabled(false);
		return true;
	}

	@Override
	public boolean shouldCollideManifold(CollisionBody first, CollisionBody second, Contact contact, Manifold manifold, SelectionController controller) {
		contact.setEnabled(false);
		return true;
	}
}
