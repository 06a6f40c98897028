/*
 * Handler attached to the LevelEnd fixture through its CollisionBody. It disables the contact
 * again in pre-solve as well as at begin, because Box2D re-enables contacts every step.
 * onContactEnd does nothing.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ContactHandler;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Every contact is disabled, so nothing bounces off. Each contact begin reports the owner
 * through onPieceReleased.
 */
class LevelEndContact implements ContactHandler {
    final LevelEnd owner;

    LevelEndContact(LevelEnd owner) {
        this.owner = owner;
    }

    @Override
    public void onContactBegin(Contact c, SelectionController manager) {
        c.setEnabled(false);
        // Sends owner.self rather than the LevelEnd object itself.
        manager.onPieceReleased(owner.self);
    }

    @Override
    public void onContactEnd(Contact c, SelectionController manager) {
    }

    @Override
    public void onContactPreSolve(Contact c, Manifold manifold, SelectionController manager) {
        c.setEnabled(false);
    }
}
