/*
 * Takes the tween's user data off stage when the tween ends; it is used for whatReveal, the
 * caption not kept in labels.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class RemoveLabelAction extends TweenListener {

    final PlayerIntroAction parent;

    RemoveLabelAction(PlayerIntroAction aParent){
        super();

        parent = aParent;
    }

    @Override
    public void onComplete( Tween tween ){
        parent.parent.screen.stage.remove( tween.getUserData() );
    }
}
