/*
 * Touch handler shared by the music slider bar and its knob that turns a horizontal touch position
 * into the game's music volume. Event type 1 enlarges the knob and falls through to type 2, which
 * maps the touch x onto the bar, resizes the fill, moves the knob, rewrites the percent badge and
 * applies the volume to the scene. Types 3 and 4 save the volume to the settings preferences and
 * shrink the knob back. All widgets belong to SettingsScreen and must already be built.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;

class MusicSliderListener implements TouchListener {
	final SettingsScreen screen;
	
	MusicSliderListener(SettingsScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean onTouch(SceneActor src, Vector3 touchPos, short eventType) {
		float x;
		
		switch (eventType) {
			case 1:
				// The front layer, and the back layer when present, tween toward 1.25 with
				// swingOut; the back layer also gets a second tween from 1.
				Tween.create(screen.musicKnob.front, 9, 0.5f).target(1.25f, 1.25f).setEasing(Interpolation.swingOut).start(screen.tweenManager);
				
				if (screen.musicKnob.back != null) {
					Tween.create(screen.musicKnob.back, 9, 0.5f).target(1.25f, 1.25f).setEasing(Interpolation.swingOut).start(screen.tweenManager);
					Tween.create(screen.musicKnob.back, 3, 0.5f).from(1f).setEasing(Interpolation.pow2Out).start(screen.tweenManager);
				}
				// falls through to move the knob to the touch position
			case 2:
				// For example, with the bar's left edge at 200 and width 800, a touch at 400 gives
				// 0.25: a fill 200 wide and a badge reading 25%.
				x = (touchPos.x - screen.musicSlider.getX()) / screen.musicSlider.getWidth();
				
				if (x < 0f) { x = 0f; }
				if (x > 1f) { x = 1f; }
				
				float ww = screen.musicSlider.getWidth() * x;
				
				screen.musicBarFill.setWidth(ww);
				
				// Subtracting the origin x centers the knob on the end of the fill.
				screen.musicKnob.setX(ww + screen.musicSlider.getX() - screen.musicKnob.getOriginX());
				
				screen.game.musicVolume = x;
				
				screen.musicPercent.setText(((int)(screen.game.musicVolume * 100f)) + "%");
				// The badge keeps 30 of padding on each side of the text and is recentered over
				// the knob below.
				screen.musicPercentBg.setWidth(screen.musicPercent.getWidth() + 60f);
				
				screen.musicPercentBg.setX(screen.musicKnob.getX() + (screen.musicKnob.getWidth() - screen.musicPercentBg.getWidth()) / 2f);
				screen.musicPercent.setX(screen.musicPercentBg.getX() + 30f);
				
				// Unlike the effects slider, this one pushes the volume to the scene on every
				// move, so the change is heard while dragging.
				screen.game.scene.setMusicVolume(x);
				
				break;
			case 3:
			case 4:
				// On release only the stored preference is updated and flushed; the scene already
				// holds the value from the last move.
				screen.game.settingsPrefs.putFloat("param8", screen.game.musicVolume);
				screen.game.settingsPrefs.flush();
				
				Tween.create(screen.musicKnob.front, 9, 0.5f).target(1f, 1f).setEasing(Interpolation.swingOut).start(screen.tweenManager);
				
				if (screen.musicKnob.back != null) {
					Tween.create(screen.musicKnob.back, 9, 0.5f).target(1f, 1f).setEasing(Interpolation.swingOut).start(screen.tweenManager);
					Tween.create(screen.musicKnob.back, 3, 0.5f).from(0f).setEasing(Interpolation.pow2Out).start(screen.tweenManager);
				}
				
				break;
		}
		
		return true;
	}
	
}
