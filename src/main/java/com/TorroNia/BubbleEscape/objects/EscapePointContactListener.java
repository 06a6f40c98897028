package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ContactHandler;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Handler for the escape point's fixture. A contact never produces a collision response, and first
 * touch reports owner.self as a selected piece.
 */
class EscapePointContactListener implements ContactHandler {
	final EscapePoint owner;

	EscapePointContactListener(EscapePoint self) {
		owner = self;
	}

	@Override
	public void onContactBegin(Contact contact, SelectionController controller) {
		contact.setEnabled(false);
		controller.onPieceSelected(owner.self);
	}

	@Override
	public void onContactPreSolve(Contact contact, Manifold oldManifold, SelectionController controller) {
		// Box2D re-enables contacts every step, so the contact is disabled again before solving.
		contact.setEnabled(false);
	}

	@Override
	public void onContactEnd(Contact contact, SelectionController controller) {
	}
}
