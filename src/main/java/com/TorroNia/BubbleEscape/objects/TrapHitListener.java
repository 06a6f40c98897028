package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ContactHandler;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class TrapHitListener implements ContactHandler {

	final SpikeTrap spike;

	TrapHitListener(SpikeTrap spikeTrap) {
		this.spike = spikeTrap;
	}

	@Override
	public void onContactBegin(Contact contact, SelectionController controller) {
		// Touching the spikes calls popBubble once per contact. The contact stays disabled, so
		// the spikes never push what they hit.
		controller.popBubble();
		contact.setEnabled(false);
	}

	@Override
	public void onContactEnd(Contact contact, SelectionController controller) {
	}

	@Override
	public void onContactPreSolve(Contact contact, Manifold manifold, SelectionController controller) {
		contact.setEnabled(false);
	}
}
