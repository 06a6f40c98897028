/*
 * Ties a game object to a kind value, a contact handler and an optional collision filter, with a
 * free userData slot.
 */
package com.TorroNia.BubbleEscape;

public class CollisionBody {
    public com.TorroNia.entity.GameObject target;

    public Object userData;

    public ContactHandler contactListener;
    public CollisionFilter collisionFilter;

    public int kind;

    /**
     * This constructor leaves collisionFilter null; the four-argument one sets it.
     */
    public CollisionBody(com.TorroNia.entity.GameObject target, int kind, ContactHandler contactListener) {
        this.target = target;
        this.kind = kind;
        this.contactListener = contactListener;
    }

    public CollisionBody(com.TorroNia.entity.GameObject target, int kind, ContactHandler contactListener, CollisionFilter collisionFilter) {
        this.target = target;
        this.kind = kind;
        this.contactListener = contactListener;
        this.collisionFilter = collisionFilter;
    }
}
