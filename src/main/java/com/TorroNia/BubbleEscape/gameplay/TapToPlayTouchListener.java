/*
 * Touch handler on the tap-to-play background. Event 1 tints the title. Event 3 takes the current
 * tilt clamped to ±maxTilt, saves it as tiltBias, puts the tilt sprite at the matching point and
 * finishes the screen.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;

class TapToPlayTouchListener implements TouchListener {
	final TapToPlayScreen screen;

	TapToPlayTouchListener(TapToPlayScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean onTouch(SceneActor actor,Vector3 pos,short event) {
		
		switch(event) {	
		
			case 1:

				/* highlight the title while pressed */
				screen.titleLabel.setColor(LevelTheme.getLevelColor(0,screen.game.getSeasonId()));
				break;
			case 3:
				float tilt = Gdx.input.getAccelerometerX();
				
				/* keep tilt range to maximum defined range */
				if (tilt > screen.maxTilt) {
					tilt = screen.maxTilt;
				}
				else if (tilt < -screen.maxTilt) {
					tilt = -screen.maxTilt;
				}
				
				screen.settings.tiltBias = tilt;
				screen.targetY = (screen.centerY-screen.tiltSprite.getOriginY())+(tilt * screen.halfLineHeight / screen.settings.tiltRange);
				screen.tiltSprite.setY(screen.targetY);
				// Cleared before finish is called, so finish keeps this position instead of
				// snapping the sprite to the center.
				screen.waitingForTilt = false;

		        screen.finish();
				break;
			default:
				break;
		}
		
		return true;
	}

}
