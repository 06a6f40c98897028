/*
 * Swaps the "Reach the Portal" caption's text to "But How?" when the tween carrying it as user
 * data ends.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.LabelActor;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class ChangeTextAction extends TweenListener {

    final PlayerIntroAction parent;

    ChangeTextAction(PlayerIntroAction aParent){
        super();

        parent = aParent;
    }
    
    @Override
    public void onComplete( Tween tween ){
        // The user data must be a LabelActor, or this cast throws ClassCastException.
        LabelActor actor = ((LabelActor)tween.getUserData());
        actor.setText("But How?");
    }
}
