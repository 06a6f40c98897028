package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ContactHandler;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.TorroNia.tween.Tween;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Tweens the guide's group to 1 when contact begins and to 0 when it ends. The tweens run on the
 * guide's manager, which draw advances.
 */
class GuideContactListener implements ContactHandler {
	
	final TutorialGuide guide;
	
	GuideContactListener(TutorialGuide tutorialPoint) {
		guide = tutorialPoint;
	}
	
	@Override
	public void onContactBegin(Contact contact,
			SelectionController selection) {
		contact.setEnabled(false);
		
		guide.touching = true;
		
		Tween.create(guide.guideGroup, 3, 0.5f).from(1).start(guide.tweens);
	}

	@Override
	public void onContactPreSolve(Contact contact, Manifold oldManifold,
			SelectionController selection) {
		// Box2D re-enables contacts every step, so disabling is repeated here.
		contact.setEnabled(false);
	}

	@Override
	public void onContactEnd(Contact contact, SelectionController selection) {
		guide.touching = false;
		
		Tween.create(guide.guideGroup, 3, 0.5f).from(0).start(guide.tweens);
	}

}
