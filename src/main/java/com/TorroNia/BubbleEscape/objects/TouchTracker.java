/*
 * Contact handler for an AcidDropper's holder that counts overlapping bodies and keeps the owner's
 * touchingBubble true while the count is above zero. Contacts are disabled at begin and at
 * pre-solve, so the holder senses bodies without pushing them.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ContactHandler;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class TouchTracker implements ContactHandler {

	final AcidDropper owner;
	/**
	 * Starts at 0. It goes up on each contact begin and down on each end, so two overlapping
	 * bodies give 2, and leaving one still counts as touching.
	 */
	private int contactCount;
	
	TouchTracker(AcidDropper parent) {
		owner = parent;
	}
	
	@Override
	public void onContactBegin(Contact contact, SelectionController selectionController) {
		contact.setEnabled(false);
		contactCount++;
		owner.touchingBubble = true;
	}

	@Override
	public void onContactPreSolve(Contact contact, Manifold oldManifold,
			SelectionController selectionController) {
		contact.setEnabled(false);
	}

	@Override
	public void onContactEnd(Contact contact, SelectionController selectionController) {
		// The flag is cleared only once no body overlaps any more.
		contactCount--;
		owner.touchingBubble = contactCount > 0;
	}

}
