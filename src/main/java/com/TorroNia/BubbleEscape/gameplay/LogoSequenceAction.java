/*
 * Runs when the credit label's delayed tween ends. It clears labels, adds the three logo parts at
 * alpha 0, and starts two 0.5 s tweens on each part, staggered by 0.25 s. A chime sounds for each
 * part: directly for logoPart1, through LogoChimeAction for logoPart2, and through
 * PlayerIntroAction's onStart for logoWth. The end of logoWth's tween then starts the player
 * intro.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.math.Interpolation;

class LogoSequenceAction extends TweenListener {

    final IntroScreen screen;

    LogoSequenceAction(IntroScreen aScreen){
        super();

        screen = aScreen;
    }

    @Override
    public void onComplete( Tween tween ){
        // Removes the credit label. The logo parts go into stage only, not labels, so later
        // clearLabels calls leave them drawn.
        screen.clearLabels();
            
            screen.stage.add(screen.logoPart1);
            screen.stage.add(screen.logoPart2);
            screen.stage.add(screen.logoWth);
            screen.logoPart1.setAlpha(0f);
            screen.logoPart2.setAlpha(0f);
            screen.logoWth.setAlpha(0f);
            
            Tween.create( screen.logoPart1, 3, 0.5f )
                    .from( 1f )
                    .setEasing( Interpolation.pow2Out )
                    .start(screen.tweenManager);
            // Each part's two tweens share a delay of 0, 0.25 or 0.5 s, so logoPart2 and logoWth
            // follow logoPart1 in 0.25 s steps.
            Tween.create( screen.logoPart1, 9, 0.5f )
                    .from( 1.5f, 1.5f )
                    .target( 1f, 1f )
                    .setEasing( Interpolation.pow2Out )
                    .start(screen.tweenManager);
            
            screen.chimeSound.play(screen.game.soundVolume);
            
            Tween.create( screen.logoPart2, 3, 0.5f )
                    .from( 1f )
                    .setDelay(0.25f)
                    .setEasing( Interpolation.pow2Out )
                    .start(screen.tweenManager);
            Tween.create( screen.logoPart2, 9, 0.5f )
                    .from( 1.5f, 1.5f )
                    .target( 1f, 1f )
                    .setDelay(0.25f)
                    .setEasing( Interpolation.pow2Out )
                    .start(screen.tweenManager)
                    .setListener( new LogoChimeAction(this) );
                    
            Tween.create( screen.logoWth, 3, 0.5f )
                    .from( 1f )
                    .setDelay(0.5f)
                    .setEasing( Interpolation.pow2Out )
                    .start(screen.tweenManager);
            Tween.create( screen.logoWth, 9, 0.5f )
                    .from( 1.5f, 1.5f )
                    .target( 1f, 1f )
                    .setDelay(0.5f)
                    .setEasing( Interpolation.pow2Out )
                    .start(screen.tweenManager)
                    .setListener( new PlayerIntroAction(this) );
    }
}
