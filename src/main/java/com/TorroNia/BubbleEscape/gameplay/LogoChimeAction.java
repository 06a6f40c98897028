/*
 * Plays the chime as logoPart2's second tween starts, the middle of the three logo chimes;
 * completion does nothing.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class LogoChimeAction extends TweenListener {

    final LogoSequenceAction parent;

    LogoChimeAction(LogoSequenceAction aParent){
        super();

        parent = aParent;
    }

    @Override
    public void onComplete( Tween tween ){}

    @Override
    public void onStart( Tween tween ){
        parent.screen.chimeSound.play(parent.screen.game.soundVolume);
    }
}
