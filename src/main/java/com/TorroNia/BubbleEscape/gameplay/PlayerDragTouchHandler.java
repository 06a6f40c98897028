/*
 * Scrolls the level select screen's levelRow horizontally by touch, sharing dragStartX, levelRow,
 * the scroll bounds and the tween manager with that screen. It returns true for every touch,
 * whatever the action.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Vector3;

class PlayerDragTouchHandler implements com.TorroNia.actor.TouchListener {
	final LevelSelectScreen screen;
	PlayerDragTouchHandler(LevelSelectScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean onTouch(com.TorroNia.actor.SceneActor actor, Vector3 worldpos, short action) {
		switch(action) {
		case 1:
			screen.dragStartX = worldpos.x;
			// Cancelling tweens on tweenTarget keeps a running animation from moving the row while
			// this handler moves it.
			screen.tweenManager.cancelTarget(screen.tweenTarget);
			break;
		case 2:
			// Move the row by the pointer delta and keep it inside its scroll bounds
			float dx = worldpos.x - screen.dragStartX;
			screen.levelRow.setX(dx + screen.levelRow.getX());
			// scrollMin caps X from above and scrollMax from below; e.g. with bounds 0 and -1200,
			// an X of -50 moved by 80 gives 30, clamped to 0.
			if(screen.levelRow.getX() > screen.scrollMin)
				screen.levelRow.setX(screen.scrollMin);
			else if(screen.levelRow.getX() < screen.scrollMax)
				screen.levelRow.setX(screen.scrollMax);
			// Resetting the start on each move makes dx the change since the last event, not since
			// the first.
			screen.dragStartX = worldpos.x;
			break;
		default:
			break;
		}

		return true;
	}
}
