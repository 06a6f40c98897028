/*
 * Contact handler for a Cannon that pops the bubble through the SelectionController as soon as a
 * contact begins. The pre-solve and end callbacks do nothing.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ContactHandler;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class ContactEventHandler implements ContactHandler {

	final Cannon owner;
	
	/**
	 * Instantiates a new ContactEventHandler object.
	 * @param parent The parent Cannon object.
	 */
	ContactEventHandler(Cannon parent) {
		owner = parent;
	}

	@Override
	public void onContactBegin(Contact contact, SelectionController selectionController) {
		// There is no check of which bodies are touching. Every contact begin that reaches this
		// handler pops the bubble.
		selectionController.popBubble();
	}

	@Override
	public void onContactPreSolve(Contact contact, Manifold manifold,
			SelectionController selectionController) {} 

	@Override
	public void onContactEnd(Contact contact, SelectionController selectionController) {}

}
