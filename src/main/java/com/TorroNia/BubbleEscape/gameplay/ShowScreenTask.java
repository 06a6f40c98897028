/*
 * Timer task that switches to a new GameScreen and then resets the shared scene, always in that
 * order.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.timer.DelayedTask;

class ShowScreenTask extends DelayedTask {
    final SelectionController owner;

    ShowScreenTask(SelectionController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.screen.enterScreen(new GameScreen(owner.screen.game));
        owner.screen.game.scene.reset();
    }
}
