/*
 * Acts as the skip button's filter: zeroing startTime makes finish see far more than 3000 ms
 * elapsed, then it finishes.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class SkipListener implements ActorFilter {

    final IntroScreen screen;

    SkipListener(IntroScreen aScreen){
        super();

        screen = aScreen;
    }
    
    @Override
    public boolean matches(SceneActor e){
        screen.startTime = 0;
        screen.finish();
        
        return true;
    }
}
