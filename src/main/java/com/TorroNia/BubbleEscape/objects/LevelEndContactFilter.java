/*
 * Filter paired with LevelEndContact on the LevelEnd fixture. Both checks disable the contact and
 * return true without looking at either body. A LevelEnd contact therefore has no physical
 * response, and its only effect is what the handler reports.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.CollisionFilter;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class LevelEndContactFilter implements CollisionFilter {

    final LevelEnd owner;

    LevelEndContactFilter(LevelEnd owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldCollide(CollisionBody my, CollisionBody other, Contact c, SelectionController manager) {
        c.setEnabled(false);
        return true;
    }

    @Override
    public boolean shouldCollideManifold(CollisionBody my, CollisionBody other, Contact c, Manifold manifold, SelectionController manager) {
        c.setEnabled(false);
        return true;
    }
}
