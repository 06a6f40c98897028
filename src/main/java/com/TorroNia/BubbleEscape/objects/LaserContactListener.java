/*
 * Contact handler for the fixture of a MovingLaser's StaticBox area. It keeps that area
 * pass-through, and it switches the laser's contactActive flag, the areaSprite tween and the
 * looping sound as contacts begin and end; startSegment reads contactActive to change the sound
 * mid-contact.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ContactHandler;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.TorroNia.tween.Tween;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class LaserContactListener implements ContactHandler {
    final MovingLaser laser;

    LaserContactListener(MovingLaser laser) {
        this.laser = laser;
    }

    @Override
    public void onContactBegin(Contact contact, SelectionController controller) {
        // Disabling the contact lets bodies pass through the area instead of colliding with it.
        contact.setEnabled(false);
        laser.contactActive = true;
        Tween.create(laser.areaSprite, 3, 0.75f).setDelay(0f).from2(0f)
                .from(1f).setEasing(Interpolation.pow3Out).setYoyo(true)
                .repeat(-1).start(laser.tweenManager);
        if (laser.laserOn) {
            laser.soundId = laser.game.scene.movingLaser.loop(laser.game.soundVolume);
            laser.game.scene.track(laser.game.scene.movingLaser, laser.soundId);
        }
    }

    @Override
    public void onContactPreSolve(Contact contact, Manifold oldManifold, SelectionController controller) {
        // Box2D re-enables each contact before every step, so the disable is repeated here.
        contact.setEnabled(false);
    }

    @Override
    public void onContactEnd(Contact contact, SelectionController controller) {
        laser.contactActive = false;
        // Cancels the repeating tween started in onContactBegin before starting the one-shot tween
        // toward 0.
        laser.tweenManager.cancelTarget(laser.areaSprite);
        Tween.create(laser.areaSprite, 3, 0.5f).from(0f).start(laser.tweenManager);
        laser.game.scene.movingLaser.stop(laser.soundId);
        laser.game.scene.untrack(laser.soundId);
        // -1 marks that no loop is playing.
        laser.soundId = -1;
    }
}
