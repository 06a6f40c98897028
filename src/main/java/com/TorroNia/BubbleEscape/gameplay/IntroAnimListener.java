/*
 * Runs on every repeat of the season screen's pulse tween: spawns an effect at screen centre,
 * shifted right by half tipWidth. It then queues a zero-length tween on pulseAction that, 3.5
 * later, hands off to IntroEffectListener.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class IntroAnimListener extends TweenListener {

    final SeasonSelectorScreen screen;

    IntroAnimListener(SeasonSelectorScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public void onComplete(Tween tween) {
        
    }

    @Override
    public void onRepeatStart(Tween tween, int rindex) {
        super.onRepeatStart(tween, rindex);

        screen.game.scene.spawnEffect(screen.game.designWidth/2 + screen.tipWidth/2,
                screen.game.designHeight/2, screen.tipWidth, screen);


        Tween.create(screen.pulseAction, 0, 0)
                .setDelay(3.5f)
                .setListener(new IntroEffectListener(this))
                .start(screen.tweenManager);
    }
}
