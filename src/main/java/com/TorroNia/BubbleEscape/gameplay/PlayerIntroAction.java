/*
 * Builds the second part of the intro once the logo tweens end. It chooses a preview level and
 * places it, the portal and the captions one design width to the right of the start. It then
 * schedules camera and caption tweens by adding to a running delay. Captions for clearLabels to
 * remove go into labels; the last caption is only in stage and is taken off by RemoveLabelAction.
 * The listeners it creates reach the screen through this object's parent, and BubbleRevealAction
 * continues the sequence.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.LevelFactory;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.BubbleEscape.objects.LevelEnd;
import com.TorroNia.actor.LabelActor;
import com.TorroNia.entity.Bubble;
import com.TorroNia.json.JsonValue;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Align;

class PlayerIntroAction extends TweenListener {

    final LogoSequenceAction parent;

    PlayerIntroAction(LogoSequenceAction aParent){
        super();

        parent = aParent;
    }

    @Override
    public void onStart( Tween tween ){
        // Plays the chime as logoWth's tween starts, the last of the three logo chimes.
        parent.screen.chimeSound.play(parent.screen.game.soundVolume);
    }

    @Override
    public void onComplete( Tween tween ){
    
        // A selectedLevel of 0 or more is used as chosen; otherwise MathUtils.random(5) picks one
        // of 0 to 5 inclusive.
        if(parent.screen.game.selectedLevel > -1){
                parent.screen.levelIndex = parent.screen.game.selectedLevel;
            } else {
                parent.screen.levelIndex = MathUtils.random(5);
            }
            
            // The result is cast to Bubble just below, so createPreviewLevel must return a Bubble
            // here or a ClassCastException follows.
            parent.screen.currentLevelActor = LevelFactory.createPreviewLevel(parent.screen.levelIndex, parent.screen.atlasesAll);
            
            // x is 1.5 design widths, the middle of the second screen width: 1920 for a
            // designWidth of 1280.
            parent.screen.currentLevelActor.setPosition2(
                                parent.screen.game.designWidth + parent.screen.game.designWidth/2f
                              , ((Bubble)parent.screen.currentLevelActor).getOffsetY() + 100f );
            parent.screen.stage.add(parent.screen.currentLevelActor);
            
            parent.screen.portal = new LevelEnd( null, parent.screen.atlasesIntro, new JsonValue(), null );
            parent.screen.portal.setColor( LevelTheme.getLevelColor( 0, parent.screen.game.getSeasonId() ) );
            // Centres the portal in the second screen width. The y leaves only a quarter of its
            // height below designHeight: y is 620 for designHeight 720 and height 400.
            parent.screen.portal.setPosition2(
                                  parent.screen.game.designWidth
                                + (parent.screen.game.designWidth - parent.screen.portal.getWidth()) / 2
                              , parent.screen.game.designHeight
                              - parent.screen.portal.getHeight() * 0.25f );
            parent.screen.stage.add(parent.screen.portal);
            
            LabelActor player = new LabelActor( parent.screen.font, "Player (You)" );
            // The player caption sits 200 units right of the preview level's position; whatReveal
            // later takes the same spot.
            player.setPosition2( parent.screen.currentLevelActor.getX() + 200f, parent.screen.currentLevelActor.getY() );
            parent.screen.stage.add(player);
            parent.screen.labels.add(player);
            
            LabelActor portalText = new LabelActor( parent.screen.font, "Level Finish\nPortal" );
            portalText.setPosition2( parent.screen.portal.getX() - portalText.getWidth()+150f
                                  , parent.screen.portal.getY() + parent.screen.portal.getHeight() - 50f );
            parent.screen.stage.add(portalText);
            parent.screen.labels.add(portalText);
            
            // Running delay in seconds. The steps below make the delays 2, 4, 4.5, 6, 6.5, 8 and
            // 8.5, and the final tween adds 1.5 for 10.
            float nextTween = 0;
            
            // With no delay, this camera tween begins at once, and PortalSoundAction plays the
            // portal sound as it starts.
            Tween.create( parent.screen.camera, 0, 1f )
                    .from( parent.screen.cameraX + parent.screen.game.designWidth )
                    .setEasing( Interpolation.pow2Out )
                    .setListener( new PortalSoundAction(this) )
                    .start(parent.screen.tweenManager);
            
            nextTween += 2f;
            // Its user data is the player caption, which PlayerLabelAction removes from stage when
            // this tween ends. The caption stays in labels until the next clearLabels drops it.
            Tween.create( parent.screen.camera, 1, 1f )
                    .setDelay(nextTween)
                    .from( parent.screen.portal.getY() + parent.screen.portal.getHeight()/2f )
                    .setEasing( Interpolation.pow2Out )
                    .start(parent.screen.tweenManager)
                    .setUserData(player)
                    .setListener( new PlayerLabelAction(this) );
            
            nextTween += 2f;
            // Follows the same pattern for portalText through PortalLabelAction, two seconds
            // later.
            Tween.create( parent.screen.camera, 1, 1f )
                    .setDelay(nextTween)
                    .from( parent.screen.cameraY )
                    .setEasing( Interpolation.pow2Out )
                    .start(parent.screen.tweenManager)
                    .setUserData(portalText)
                    .setListener( new PortalLabelAction(this) );
            
            LabelActor ifYouReachLabel = new LabelActor( parent.screen.font, "Reach the Portal\nTo Escape" );
            ifYouReachLabel.setAlign(Align.center);
            ifYouReachLabel.setPosition2( parent.screen.game.designWidth + parent.screen.game.designWidth/2f
                                       , (parent.screen.game.designHeight - ifYouReachLabel.getHeight()) * 0.65f );
            parent.screen.stage.add(ifYouReachLabel);
            parent.screen.labels.add(ifYouReachLabel);
            
            // Starts at alpha 0. Four tweens on this caption follow, at delays 4.5, 6, 6.5 and 8,
            // alternating from 1 and from 0.
            ifYouReachLabel.setAlpha(0f);
            
            nextTween += 0.5f;
            Tween.create( ifYouReachLabel, 3, 0.5f )
                    .from( 1f )
                    .setDelay(nextTween)
                    .setEasing( Interpolation.pow2Out )
                    .start(parent.screen.tweenManager);
                    
            nextTween += 1.5f;
            // This tween carries the caption as user data, so ChangeTextAction sets its text to
            // "But How?" when it ends.
            Tween.create( ifYouReachLabel, 3, 0.5f )
                    .from( 0f )
                    .setDelay(nextTween)
                    .setEasing( Interpolation.pow2Out )
                    .start(parent.screen.tweenManager)
                    .setUserData(ifYouReachLabel)
                    .setListener( new ChangeTextAction(this) );
            
            nextTween += 0.5f;
            Tween.create( ifYouReachLabel, 3, 0.5f )
                    .from( 1f )
                    .setDelay(nextTween)
                    .setEasing( Interpolation.pow2Out )
                    .start(parent.screen.tweenManager);
                    
            nextTween += 1.5f;
            Tween.create( ifYouReachLabel, 3, 0.5f )
                    .from( 0f )
                    .setDelay(nextTween)
                    .setEasing( Interpolation.pow2Out )
                    .start(parent.screen.tweenManager);
            
            nextTween += 0.5f;
            // whatReveal goes into stage but not labels, so BubbleRevealAction's clearLabels
            // leaves it. RemoveLabelAction removes it when its own tween, started 1.5 s after the
            // reveal tween, ends.
            LabelActor whatReveal = new LabelActor(parent.screen.font, "A Bubble!!!\nYeah...");
            whatReveal.setPosition2( parent.screen.currentLevelActor.getX() + 200f, parent.screen.currentLevelActor.getY() );
            whatReveal.setAlpha(0f);
            parent.screen.stage.add(whatReveal);
            
            Tween.create( whatReveal, 3, 0.5f )
                    .from( 0f )
                    .setDelay(nextTween + 1.5f)
                    .setEasing( Interpolation.pow2Out )
                    .setUserData(whatReveal)
                    .start(parent.screen.tweenManager)
                    .setListener( new RemoveLabelAction(this) );
            
            // Starts at delay 8.5; BubbleRevealAction continues the intro when this tween ends.
            Tween.create( whatReveal, 3, 0.5f )
                    .from( 1f )
                    .setDelay(nextTween)
                    .setEasing( Interpolation.pow2Out )
                    .start(parent.screen.tweenManager)
                    .setListener( new BubbleRevealAction(this) );
    }
}
