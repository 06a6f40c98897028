/*
 * Plays the portal sound at game.soundVolume when PlayerIntroAction's first camera tween starts;
 * nothing happens on completion.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class PortalSoundAction extends TweenListener {

    final PlayerIntroAction parent;

    PortalSoundAction(PlayerIntroAction aParent){
        super();

        parent = aParent;
    }

    @Override
    public void onStart( Tween tween ){
        parent.parent.screen.portalSound.play(parent.parent.screen.game.soundVolume);
    }

    @Override
    public void onComplete( Tween tween ){}
}
