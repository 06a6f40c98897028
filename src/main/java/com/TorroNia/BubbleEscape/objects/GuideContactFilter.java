/*
 * Makes each contact that reaches the guide's bubble fixture pass the filter but stay disabled, so
 * the bubble registers overlaps without pushing bodies. TutorialGuide.createFixture attaches it
 * alongside GuideContactListener.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.CollisionFilter;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class GuideContactFilter implements CollisionFilter {

	final TutorialGuide guide;
	
	GuideContactFilter(TutorialGuide tutorialPoint) {
		guide = tutorialPoint;
	}
	
	@Override
	public boolean shouldCollide(CollisionBody bodyA, CollisionBody bodyB,
			Contact contact, SelectionController selection) {
		
		contact.setEnabled(false);
		return true;
	}

	@Override
	public boolean shouldCollideManifold(CollisionBody bodyA,
			CollisionBody bodyB, Contact contact, Manifold oldManifold,
			SelectionController selection) {
		contact.setEnabled(false);
		return true;
	}

}
