/*
 * Box2D contact callbacks for begin, pre-solve and end, each given the contact and the
 * SelectionController.
 */
package com.TorroNia.BubbleEscape;

import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

public interface ContactHandler {
    public void onContactBegin(Contact contact, SelectionController gamescreen);
    public void onContactPreSolve(Contact contact, Manifold oldManifold, SelectionController gamescreen);
    public void onContactEnd(Contact contact, SelectionController gamescreen);
}
