/*
 * Collision filter that disables every contact it sees yet still returns true. When the body's
 * userData holds a SpriteItem, the first contact consumes it: the drop sound plays at the game's
 * sound volume, and a DropBurst tagged with that item is added to the screen's updater.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.CollisionFilter;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.TorroNia.actor.SpriteItem;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class BubbleContactFilter implements CollisionFilter {
    final AcidDropper screen;

    BubbleContactFilter(AcidDropper screen) {
        this.screen = screen;
    }

    @Override
    public boolean shouldCollide(CollisionBody my, CollisionBody other, Contact c, SelectionController manager) {
        if (my.userData != null) {
            try {
                SpriteItem item = (SpriteItem) my.userData;
                // Cleared before the sound and the burst, so later contacts on the same body do
                // not repeat them.
                my.userData = null;
                if (item != null) {
                    screen.game.scene.dropDrop.play(screen.game.soundVolume);
                    screen.updater.add(new DropBurst(this)).tag = item;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        c.setEnabled(false);
        return true;
    }

    @Override
    public boolean shouldCollideManifold(CollisionBody my, CollisionBody other, Contact c, Manifold manifold, SelectionController manager) {
        c.setEnabled(false);
        return true;
    }
}
