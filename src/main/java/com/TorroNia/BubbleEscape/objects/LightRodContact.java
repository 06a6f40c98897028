package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ContactHandler;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Every contact is disabled, so nothing bounces off the rod. Each contact begin calls popBubble
 * on the controller.
 */
class LightRodContact implements ContactHandler {
    final LightRod owner;

    LightRodContact(LightRod owner) {
        this.owner = owner;
    }

    @Override
    public void onContactBegin(Contact c, SelectionController manager) {
        c.setEnabled(false);
        manager.popBubble();
    }

    @Override
    public void onContactEnd(Contact c, SelectionController manager) {
    }

    @Override
    public void onContactPreSolve(Contact c, Manifold manifold, SelectionController manager) {
        c.setEnabled(false);
    }
}
