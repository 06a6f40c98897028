/*
 * Listener attached to TapToPlayScreen's last closing tween. On completion it calls onReturn on
 * the screen underneath, shows a tooltip on the play screen's sensor bar and spawns an effect
 * there.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class StartGameOnComplete extends TweenListener {
	final TapToPlayScreen screen;

	StartGameOnComplete(TapToPlayScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onComplete(Tween tween) {
        screen.current.onReturn();
        screen.game.scene.showTooltip(null, screen.settings.sensorBar, screen.settings);
        // The effect is placed at the sensor bar's center: x + width/2 and y + height/2.
        screen.game.scene.spawnEffect(screen.settings.sensorBar.getX()+(screen.settings.sensorBar.getWidth()/2f),screen.settings.sensorBar.getY()+(screen.settings.sensorBar.getHeight()/2f), screen.current);
	}
}
