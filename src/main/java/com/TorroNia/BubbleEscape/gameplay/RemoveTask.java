/*
 * Timer task that takes the GameObject in its tag out of the screen's entity list and then
 * destroys it, so the list never holds a destroyed object.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.entity.GameObject;
import com.TorroNia.timer.DelayedTask;

class RemoveTask extends DelayedTask {
    final SelectionController owner;

    RemoveTask(SelectionController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        GameObject piece = (GameObject) tag;
        owner.screen.entities.remove(piece);
        piece.destroy();
    }
}
