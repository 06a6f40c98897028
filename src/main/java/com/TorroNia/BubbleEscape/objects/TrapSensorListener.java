/*
 * Contact handler for a SpikeTrap's bubble fixture that counts the bodies currently overlapping it
 * and mirrors that count into the trap's touching flag. Every contact is disabled, so the overlap
 * is only recorded and nothing is pushed.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ContactHandler;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class TrapSensorListener implements ContactHandler {

	final SpikeTrap spike;

	/**
	 * A counter instead of a flag, so two overlapping bodies stay counted until both have left.
	 */
	private int overlapCount;

	TrapSensorListener(SpikeTrap spikeTrap) {
		this.spike = spikeTrap;
	}

	@Override
	public void onContactBegin(Contact contact, SelectionController controller) {
		// Disabled at begin and on every pre-solve so the bubble never produces a collision
		// response.
		contact.setEnabled(false);
		// Begin and end calls must pair up for the count to return to 0.
		this.overlapCount++;
		this.spike.touching = true;
	}

	@Override
	public void onContactEnd(Contact contact, SelectionController controller) {
		// Cleared only when no other body still overlaps.
		this.overlapCount--;
		this.spike.touching = this.overlapCount > 0;
	}

	@Override
	public void onContactPreSolve(Contact contact, Manifold manifold, SelectionController controller) {
		contact.setEnabled(false);
	}
}
