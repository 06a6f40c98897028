/*
 * Runs when the "A Bubble!!!" label's reveal tween ends. It clears the caption labels, builds the
 * player's big bubble against the right edge of the first screen width, starts an endless yoyo
 * tween on it and a 3.5 s tween on its group, and hands that tween's end to EscapeSequence. The
 * screen is reached through parent.parent.screen: PlayerIntroAction, then LogoSequenceAction, then
 * IntroScreen.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.math.Interpolation;

class BubbleRevealAction extends TweenListener {

    final PlayerIntroAction parent;

    BubbleRevealAction(PlayerIntroAction aParent){
        super();

        parent = aParent;
    }

    @Override
    public void onComplete( Tween tween ){
        // Takes the player, portal and "Reach the Portal" captions off stage. whatReveal is not in
        // labels, so it stays until RemoveLabelAction removes it.
        parent.parent.screen.clearLabels();
            
            SpriteItem big1 = new SpriteItem( parent.parent.screen.gameAtlas.createSprite("bubbleBig") );
            
            parent.parent.screen.playerSprite = new ActorGroup();
            parent.parent.screen.playerSprite.addChild(big1);
            // The origin is the sprite's centre, for example (100, 100) for a 200 by 200 sprite.
            parent.parent.screen.playerSprite.setOrigin( big1.getWidth()/2f, big1.getHeight()/2f );
            // Puts the bubble's right edge at designWidth: with designWidth 1280 and a 200 wide
            // sprite, x is 1080.
            parent.parent.screen.playerSprite.setPosition2(
                                  parent.parent.screen.game.designWidth - big1.getWidth()
                                , 200f );
            parent.parent.screen.stage.add(parent.parent.screen.playerSprite);
            // The bubble group and the portal both go into labels here, so a later clearLabels
            // takes them off stage as well.
            parent.parent.screen.labels.add(parent.parent.screen.playerSprite);
            parent.parent.screen.labels.add(parent.parent.screen.portal);
            
            parent.parent.screen.bubbleSound.play(parent.parent.screen.game.soundVolume);
            
            // repeat(-1) with yoyo keeps this tween running back and forth between the two pairs
            // without end.
            Tween.create( big1, 9, 0.5f )
                    .repeat( -1 )
                    .setYoyo( true )
                    .from( 1.03f, 0.96f )
                    .target( 0.96f, 1.03f )
                    .setEasing( Interpolation.sine )
                    .start(parent.parent.screen.tweenManager);
            
            // The from value below is the centred x plus shift: with designWidth 1280 and width
            // 200 that is 540 + 980 = 1520, against the 1080 set above.
            float shift = parent.parent.screen.game.designWidth - 300;
            Tween.create( parent.parent.screen.playerSprite, 0, 3.5f )
                    .from( (parent.parent.screen.game.designWidth - big1.getWidth()) / 2 + shift )
                    .setEasing( Interpolation.sineOut )
                    .start(parent.parent.screen.tweenManager)
                    .setListener( new EscapeSequence(this) );
    }
}
