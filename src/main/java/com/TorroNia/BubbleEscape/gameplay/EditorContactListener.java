package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Box2D contact listener of the level editor. It replaces the level's ContactHandler, so no game
 * rule runs while editing, and it disables every contact so overlapping objects are not pushed
 * apart.
 */
class EditorContactListener implements ContactListener {
    final LevelEditorScreen owner;

    EditorContactListener(LevelEditorScreen owner) {
        this.owner = owner;
    }

    @Override
    public void beginContact(Contact contact) {
    }

    @Override
    public void endContact(Contact contact) {
    }

    /**
     * Box2D re-enables contacts every time step, so the contact is disabled on each call.
     */
    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
        contact.setEnabled(false);
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
