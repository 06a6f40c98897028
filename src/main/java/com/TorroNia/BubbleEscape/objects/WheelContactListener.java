package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ContactHandler;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Every contact with the wheel is disabled so it never pushes bodies. The first touch calls
 * popBubble().
 */
class WheelContactListener implements ContactHandler {
	final WheelCutter owner;

	WheelContactListener (WheelCutter p) { owner = p; }

	@Override
	public void onContactBegin(Contact contact, SelectionController sc) {
		contact.setEnabled(false);
		sc.popBubble();
	}

	@Override
	public void onContactPreSolve(Contact contact, Manifold oldManifold,
			SelectionController sc) {
		// Box2D re-enables contacts each step, so the contact is disabled again before every
		// solve.
		contact.setEnabled(false);
	}

	@Override
	public void onContactEnd(Contact contact, SelectionController sc) {
	}
	
}
