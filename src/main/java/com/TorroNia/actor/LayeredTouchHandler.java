package com.TorroNia.actor;

import com.TorroNia.tween.Tween;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;

class LayeredTouchHandler implements TouchListener {

	final LayeredActor owner;
	
	LayeredTouchHandler(LayeredActor owner) {
		this.owner = owner;
	}
	
	// tween type 9 scales the layers, type 3 fades them
	public boolean onTouch(SceneActor actor, Vector3 touchPoint, short type) {
		switch (type) {
		case 1:
			// The button's tooltip is shown before the pop animation starts.
			owner.screen.game.scene.showTooltip(null, owner.self, owner.screen);
			Tween.create(owner.front, 9, 0.5f)
					.target(owner.popScale, owner.popScale)
					.setEasing(Interpolation.swingOut).start(owner.tweens);
			// Only with a back layer do the two layers also cross-fade. Otherwise only the scale
			// pops.
			if (owner.back != null) {
				Tween.create(owner.back, 9, 0.5f)
						.target(owner.popScale, owner.popScale)
						.setEasing(Interpolation.swingOut).start(owner.tweens);
				Tween.create(owner.front, 3, 0.5f).from(0)
						.setEasing(Interpolation.pow2Out).start(owner.tweens);
				Tween.create(owner.back, 3, 0.5f)
						.from(owner.baseColor.a).setEasing(Interpolation.pow2Out)
						.start(owner.tweens);
			}	
			break;
		// Case 3 (a click) plays the click sound, then falls through to case 4, which returns scale to 1 and
		// reverses the fade.
		case 3:
			owner.screen.game.playMusic();
		case 4:
			Tween.create(owner.front, 9, 0.5f)
					.target(1, 1).setEasing(Interpolation.swing)
					.start(owner.tweens);
			if (owner.back != null) {
				Tween.create(owner.back, 9, 0.5f)
						.target(1, 1)
						.setEasing(Interpolation.swing)
						.start(owner.tweens);
				Tween.create(owner.front, 3, 0.5f)
						.from(owner.baseColor.a)
						.setEasing(Interpolation.fade)
						.start(owner.tweens);
				Tween.create(owner.back, 3, 0.5f)
						.from(0)
						.setEasing(Interpolation.fade)
						.start(owner.tweens);
			}
			break;
		}
		// The touch is reported as handled for every type, including unknown ones.
		return true;
	}
	
}
