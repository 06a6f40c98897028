/*
 * Contact handler for a bubble's fixture. Every contact is disabled, so the bubble gets no
 * collision response, and the first touch passes owner.self to the controller as the clicked
 * bubble.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ContactHandler;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class BubbleContactListener implements ContactHandler {
	final PhysicsSprite owner;

	BubbleContactListener(PhysicsSprite self) {
		owner = self;
	}

	@Override
	public void onContactBegin(Contact contact, SelectionController controller) {
		contact.setEnabled(false);
		// The cast throws ClassCastException if owner.self holds anything but a
		// PhysicsSprite.
		controller.onBubbleClicked((PhysicsSprite) owner.self);
	}

	@Override
	public void onContactPreSolve(Contact contact, Manifold oldManifold, SelectionController controller) {
		// Box2D re-enables a contact on each step, so it has to be disabled again here every time.
		contact.setEnabled(false);
	}

	@Override
	public void onContactEnd(Contact contact, SelectionController controller) {
	}
}
