package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.TorroNia.entity.Bubble;
import com.badlogic.gdx.math.Vector3;

class BubbleTapListener implements TouchListener {

    final IntroScreen screen;

    BubbleTapListener(IntroScreen aScreen){
        super();

        screen = aScreen;
    }
    
    @Override
    public boolean onTouch(SceneActor self, Vector3 p, short event){
    
        // Only event 1 reacts. The touched actor must be a Bubble; it is set to state 202 and
        // tapTarget's tweens are cancelled. Always returns true.
        switch(event){
        case 1:
            ((Bubble)self).setState(202);
            screen.tweenManager.cancelTarget(screen.tapTarget);
            
            break;
        default:
            break;
        }
        
        return true;
    }
}
