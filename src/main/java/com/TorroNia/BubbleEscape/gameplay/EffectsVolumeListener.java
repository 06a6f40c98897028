/*
 * Touch handler that turns a horizontal touch position into the game's sound volume. The effects
 * slider bar and its knob share it. Event type 1 enlarges the knob and then, like type 2, maps the
 * touch x onto the bar: it resizes the fill, moves the knob and rewrites the percent badge. Types
 * 3 and 4 save the volume to the settings preferences, apply it to the scene and shrink the knob
 * back. It reads and writes widgets owned by SettingsScreen, so buildUi must have run before any
 * touch arrives.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;

class EffectsVolumeListener implements TouchListener {
	final SettingsScreen screen;
	
	EffectsVolumeListener(SettingsScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean onTouch(SceneActor src, Vector3 touchPos, short eventType) {
		float x;
		
		switch (eventType) {
			case 1:
				// Starts tweens toward 1.25 with swingOut easing on the knob's front layer and,
				// when it exists, its back layer. The back layer also gets a second tween from 1.
				// With no break, the code then continues into the positioning of type 2.
				Tween.create(screen.effectsKnob.front, 9, 0.5f).target(1.25f, 1.25f).setEasing(Interpolation.swingOut).start(screen.tweenManager);
				
				if (screen.effectsKnob.back != null) {
					Tween.create(screen.effectsKnob.back, 9, 0.5f).target(1.25f, 1.25f).setEasing(Interpolation.swingOut).start(screen.tweenManager);
					Tween.create(screen.effectsKnob.back, 3, 0.5f).from(1f).setEasing(Interpolation.pow2Out).start(screen.tweenManager);
				}
				// falls through to move the knob to the touch position
			case 2:
				// Fraction of the bar left of the touch. For example, with the bar at x 100 and
				// width 800, a touch at 500 gives 0.5, and a touch at 50 gives -0.0625, which the
				// next lines clamp to 0.
				x = (touchPos.x - screen.effectsSlider.getX()) / screen.effectsSlider.getWidth();
				
				if (x < 0f) { x = 0f; }
				if (x > 1f) { x = 1f; }
				
				float ww = screen.effectsSlider.getWidth() * x;
				
				screen.effectsBarFill.setWidth(ww);
				
				// Subtracting the knob's origin x puts the knob's center, not its left edge, on
				// the right end of the fill.
				screen.effectsKnob.setX(ww + screen.effectsSlider.getX() - screen.effectsKnob.getOriginX());
				
				// While dragging, only the game field changes; the scene's sound volume is set
				// only on types 3 and 4.
				screen.game.soundVolume = x;
				
				// The cast truncates, so 0.999 shows as 99%.
				screen.effectsPercent.setText(((int)(screen.game.soundVolume * 100f)) + "%");
				screen.effectsPercentBg.setWidth(screen.effectsPercent.getWidth() + 60f);
				
				// The badge is 60 wider than its text, centered over the knob, and the text sits
				// 30 in from its left.
				screen.effectsPercentBg.setX(screen.effectsKnob.getX() + (screen.effectsKnob.getWidth() - screen.effectsPercentBg.getWidth()) / 2f);
				screen.effectsPercent.setX(screen.effectsPercentBg.getX() + 30f);
				
				break;
			case 3:
			case 4:
				
				// Flush writes the preference at once, so the stored volume does not depend on a
				// later save.
				screen.game.settingsPrefs.putFloat("param4", screen.game.soundVolume);
				screen.game.settingsPrefs.flush();
				
				screen.game.scene.setSoundVolume(screen.game.soundVolume);
				
				Tween.create(screen.effectsKnob.front, 9, 0.5f).target(1f, 1f).setEasing(Interpolation.swingOut).start(screen.tweenManager);
				
				if (screen.effectsKnob.back != null) {
					Tween.create(screen.effectsKnob.back, 9, 0.5f).target(1f, 1f).setEasing(Interpolation.swingOut).start(screen.tweenManager);
					Tween.create(screen.effectsKnob.back, 3, 0.5f).from(0f).setEasing(Interpolation.pow2Out).start(screen.tweenManager);
				}
				
				break;
		}
		
		return true;
	}
	
}
