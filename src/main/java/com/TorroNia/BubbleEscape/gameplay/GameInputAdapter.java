/*
 * Handles key releases and mouse-wheel input for the play screen. Releasing an arrow key resets
 * the matching joystick axis to 0. Scrolling changes the camera zoom, copies it to the debug
 * camera and recomputes the camera bounds, while key presses fall through to InputAdapter.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

class GameInputAdapter extends InputAdapter {
    final PlayScreen screen;

    GameInputAdapter(PlayScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public boolean keyDown(int keycode) {
        return super.keyDown(keycode);
    }

    @Override
    public boolean keyUp(int keycode) {
        // Left and right both clear x, and up and down both clear y; returning true marks these
        // keys as handled, while other keys get the InputAdapter result.
        switch (keycode) {
            case Input.Keys.LEFT:
                screen.joystick.x = 0;
                return true;
            case Input.Keys.RIGHT:
                screen.joystick.x = 0;
                return true;
            case Input.Keys.UP:
                screen.joystick.y = 0;
                return true;
            case Input.Keys.DOWN:
                screen.joystick.y = 0;
                return true;
        }
        return super.keyUp(keycode);
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        // Each scroll unit changes the zoom by 0.1; for example, amountY 1 at zoom 1.0 gives 1.1.
        screen.camera.zoom += amountY / 10f;
        screen.camera.update();
        screen.debugCamera.zoom = screen.camera.zoom;
        screen.debugCamera.update();
        // Bounds are inset by half the zoomed viewport from the score zone edges. Example: zoom 1,
        // viewport width 800 and score zone width 2000 give x 400 and width 1600.
        screen.cameraBounds.x = screen.camera.zoom * (screen.camera.viewportWidth / 2);
        screen.cameraBounds.width = screen.scoreZone.getWidth() - screen.cameraBounds.x;
        screen.cameraBounds.y = screen.camera.zoom * (screen.camera.viewportHeight / 2);
        screen.cameraBounds.height = screen.scoreZone.getHeight() - screen.cameraBounds.y;
        // InputAdapter returns false here, so the scroll is not reported as handled.
        return super.scrolled(amountX, amountY);
    }
}
