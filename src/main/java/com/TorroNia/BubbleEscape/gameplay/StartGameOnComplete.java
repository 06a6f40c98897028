package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * Runs once the TapToPlayScreen fade-out ends and hands control back to the level.
 */
class StartGameOnComplete extends TweenListener {
	final TapToPlayScreen screen;

	StartGameOnComplete(TapToPlayScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onComplete(Tween tween) {
        screen.previousScreen.resumeFromOverlay();
        screen.game.scene.attach(null, screen.settings.sensorBar, screen.settings);
        // Focus point is the centre of the level's sensor bar.
        screen.game.scene.focusAt(screen.settings.sensorBar.getX()+(screen.settings.sensorBar.getWidth()/2f),screen.settings.sensorBar.getY()+(screen.settings.sensorBar.getHeight()/2f), screen.previousScreen);
	}
}
