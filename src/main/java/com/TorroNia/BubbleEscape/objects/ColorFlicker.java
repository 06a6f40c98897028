/*
 * Recolours the BoyCharacter's glasses on each tween repeat. They stay black when the character's
 * colour is pure black and otherwise get a random RGB colour, always with the character's alpha.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

class ColorFlicker extends TweenListener {

	final BoyCharacter owner;
	
	ColorFlicker(BoyCharacter parent) {
		owner = parent;
	}
	
	@Override
	public void onComplete(Tween tween) {}

	@Override
	public void onRepeatStart(Tween tween, int repeatCount) {
		Color glassesColor = owner.getColor();
		// Only RGB is compared, so black counts at any alpha.
		if( glassesColor.r == 0 && glassesColor.g == 0 && glassesColor.b == 0 )
			owner.glasses.setColor(0,0,0,owner.getAlpha());
		else
			owner.glasses.setColor(MathUtils.random(1.0f),MathUtils.random(1.0f),MathUtils.random(1.0f),owner.getAlpha());
	}

}
