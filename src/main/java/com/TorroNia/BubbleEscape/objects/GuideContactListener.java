package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ContactHandler;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.TorroNia.tween.Tween;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Tweens the guide's group to 1 when contact begins and to 0 when the last overlapping body
 * leaves. The tweens run on the guide's manager, which draw advances.
 */
class GuideContactListener implements ContactHandler {
	
	final TutorialGuide guide;
	private int overlapCount;
	
	GuideContactListener(TutorialGuide tutorialPoint) {
		guide = tutorialPoint;
	}
	
	@Override
	public void onContactBegin(Contact contact,
			SelectionController selection) {
		contact.setEnabled(false);
		
		overlapCount++;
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
		// The guide hides only once no body overlaps any more.
		overlapCount--;
		guide.touching = overlapCount > 0;
		
		if (!guide.touching)
			Tween.create(guide.guideGroup, 3, 0.5f).from(0).start(guide.tweens);
	}

}
