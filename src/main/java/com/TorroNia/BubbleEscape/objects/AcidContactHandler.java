package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ContactHandler;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Contact handler of the acid dropper; disables every contact.
 */
class AcidContactHandler implements ContactHandler
{
	final AcidDropper owner;
	
	AcidContactHandler( AcidDropper owner )
	{
		this.owner = owner;
	}

	@Override
	public void onContactBegin( Contact contact, SelectionController selection ) 
	{	
		// Every touch pops the bubble, and the contact then passes through without a physical
		// response.
		selection.popBubble();
		contact.setEnabled( false );
	}

	@Override
	public void onContactEnd( Contact contact, SelectionController selection ) 
	{
	}

	@Override
	public void onContactPreSolve( Contact contact, Manifold oldManifold, SelectionController selection )
	{
		// Box2D re-enables contacts every step, so they are disabled again here.
		contact.setEnabled( false );
	}
};
