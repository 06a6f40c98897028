/*
 * Callbacks that decide whether two collision bodies should interact for a Box2D contact, with a
 * second check that receives the previous manifold.
 */
package com.TorroNia.BubbleEscape;

import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

public interface CollisionFilter {
    public boolean shouldCollide(CollisionBody senderInfo, CollisionBody receiverInfo, Contact contact, SelectionController gamescreen);
    public boolean shouldCollideManifold(CollisionBody senderInfo, CollisionBody receiverInfo, Contact contact, Manifold oldManifold, SelectionController gamescreen);
}
