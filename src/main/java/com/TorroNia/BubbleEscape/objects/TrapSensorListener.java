package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ContactHandler;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class TrapSensorListener implements ContactHandler {

	final SpikeTrap spike;

	TrapSensorListener(SpikeTrap spikeTrap) {
		this.spike = spikeTrap;
	}

	@Override
	public void onContactBegin(Contact contact, SelectionController controller) {
		// The bubble area never pushes bodies. It only records in touching whether something
		// overlaps it.
		contact.setEnabled(false);
		this.spike.touching = true;
	}

	@Override
	public void onContactEnd(Contact contact, SelectionController controller) {
		// Cleared by any ending contact, even if another body still overlaps.
		this.spike.touching = false;
	}

	@Override
	public void onContactPreSolve(Contact contact, Manifold manifold, SelectionController controller) {
		contact.setEnabled(false);
	}
}
