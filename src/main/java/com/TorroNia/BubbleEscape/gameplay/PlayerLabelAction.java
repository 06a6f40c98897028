/*
 * Plays the portal sound as its tween starts. When the tween ends, it removes the user data, the
 * player caption, from stage only; the caption stays in labels.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class PlayerLabelAction extends TweenListener {

    final PlayerIntroAction parent;

    PlayerLabelAction(PlayerIntroAction aParent){
        super();

        parent = aParent;
    }
    
    @Override
    public void onStart( Tween tween ){
        parent.parent.screen.portalSound.play(parent.parent.screen.game.soundVolume);
    }

    @Override
    public void onComplete( Tween tween ){
        parent.parent.screen.stage.remove( tween.getUserData() );
    }
}
