/*
 * Routes Box2D contact callbacks to per-body handlers stored as CollisionBody user data on
 * fixtures. When either body has kind 0, the other body's contactListener gets begin, end and
 * pre-solve events along with the owner's levelState. Otherwise the two bodies' collisionFilter
 * objects are asked in order, A first and B only when A's filter did not return true. beginContact
 * also plays the bounce sound for unfiltered contacts involving kind 17 once the bubble is popped,
 * and postSolve does nothing.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.CollisionBody;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

class ContactHandler implements ContactListener {
    final PlayScreen owner;

    ContactHandler(PlayScreen owner) {
        this.owner = owner;
    }

    @Override
    public void beginContact(Contact contact) {
        Object userA = contact.getFixtureA().getUserData();
        Object userB = contact.getFixtureB().getUserData();

        // Only beginContact falls back to owner.collisionBody for a fixture without user data. The
        // other callbacks ignore such contacts.
        CollisionBody bodyA = userA == null ? owner.collisionBody : (CollisionBody) userA;
        CollisionBody bodyB = userB == null ? owner.collisionBody : (CollisionBody) userB;

        // Kind 0 bodies only notify the other body's contact listener
        if (bodyA.kind == 0) {
            // When both bodies are kind 0 this branch is taken first, so only bodyB's listener is
            // called.
            if (bodyB.contactListener != null) {
                bodyB.contactListener.onContactBegin(contact, owner.levelState);
            }
        }
        else {
            if (bodyB.kind == 0) {
                if (bodyA.contactListener != null) {
                    bodyA.contactListener.onContactBegin(contact, owner.levelState);
                }
            }
            else {
                // A true result from bodyA's filter marks the contact as filtered, and bodyB's
                // filter is then not asked.
                boolean filtered = false;
                if (bodyA.collisionFilter != null) {
                    filtered = bodyA.collisionFilter.shouldCollide(bodyA, bodyB, contact, owner.levelState);
                }
                if (!filtered && bodyB.collisionFilter != null) {
                    filtered = bodyB.collisionFilter.shouldCollide(bodyB, bodyA, contact, owner.levelState);
                }
                // The collision sound plays only for unfiltered contacts, after the bubble is
                // popped, and when either body is kind 17.
                if (!filtered && owner.bubble.popped) {
                    if (bodyA.kind == 17 || bodyB.kind == 17) {
                        owner.game.scene.charBounce.play(owner.game.soundVolume);
                    }
                }
            }
        }
    }

    @Override
    public void endContact(Contact contact) {
        Object userA = contact.getFixtureA().getUserData();
        Object userB = contact.getFixtureB().getUserData();
        // Unlike beginContact, a fixture without user data ends this callback here with no
        // fallback body.
        if (userA == null || userB == null) {
            return;
        }

        CollisionBody bodyA = (CollisionBody) userA;
        CollisionBody bodyB = (CollisionBody) userB;
        // Contact end runs no filters, so a contact between two bodies that are both not kind 0
        // produces no callback.
        if (bodyA.kind == 0) {
            if (bodyB.contactListener != null) {
                bodyB.contactListener.onContactEnd(contact, owner.levelState);
            }
        }
        else if (bodyB.kind == 0) {
            if (bodyA.contactListener != null) {
                bodyA.contactListener.onContactEnd(contact, owner.levelState);
            }
        }
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
        Object userA = contact.getFixtureA().getUserData();
        Object userB = contact.getFixtureB().getUserData();
        if (userA == null || userB == null) {
            return;
        }

        CollisionBody bodyA = (CollisionBody) userA;
        CollisionBody bodyB = (CollisionBody) userB;
        // Both early returns keep contacts that involve a kind 0 body away from the collision
        // filters below.
        if (bodyA.kind == 0) {
            if (bodyB.contactListener != null) {
                bodyB.contactListener.onContactPreSolve(contact, oldManifold, owner.levelState);
            }
            return;
        }
        if (bodyB.kind == 0) {
            if (bodyA.contactListener != null) {
                bodyA.contactListener.onContactPreSolve(contact, oldManifold, owner.levelState);
            }
            return;
        }

        // Filters receive the manifold from before the solve; bodyB's filter runs only when bodyA
        // has no filter or its filter returned false.
        boolean filtered = false;
        if (bodyA.collisionFilter != null) {
            filtered = bodyA.collisionFilter.shouldCollideManifold(bodyA, bodyB, contact, oldManifold, owner.levelState);
        }
        if (!filtered && bodyB.collisionFilter != null) {
            bodyB.collisionFilter.shouldCollideManifold(bodyB, bodyA, contact, oldManifold, owner.levelState);
        }
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
