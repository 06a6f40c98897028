/*
 * Contact handler for a MovingLaser beam that calls popBubble on the controller while the beam
 * fixture is not a sensor. The beam fixture being a sensor turns the laser harmless without
 * removing its fixture.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ContactHandler;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class SensorHitListener implements ContactHandler {

	final MovingLaser owner;

	SensorHitListener(MovingLaser laser) {
		this.owner = laser;
	}

	@Override
	public void onContactBegin(Contact contact,
			SelectionController controller) {
		// popBubble fires only while the beam fixture is solid; contacts with a sensor beam are
		// ignored here.
		if (!this.owner.beamFixture.isSensor()) {
			controller.popBubble();
		}
	}

	/**
	 * Leaving the beam has no effect.
	 */
	@Override
	public void onContactEnd(Contact contact,
			SelectionController controller) {
	}

	@Override
	public void onContactPreSolve(Contact contact, Manifold manifold,
			SelectionController controller) {
		// Also checked on every pre-solve, so a solid beam can call popBubble once per step while
		// contact lasts.
		if (!this.owner.beamFixture.isSensor()) {
			controller.popBubble();
		}
	}
}
