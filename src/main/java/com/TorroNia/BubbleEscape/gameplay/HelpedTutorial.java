/*
 * Text sequence run when a tween on the intro screen completes: it clears old labels, shows two
 * lines, slides two black boxes in from above and below, then swaps the text for "But Wait..." and
 * "What about the Obstacles?". Every step is scheduled at once, with growing delays, on the shared
 * tweenManager. The obstacles label's last tween hands over to LightrodSpawner. Its onStart plays
 * portalSound when the listened tween begins.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;

class HelpedTutorial extends TweenListener {
	final IntroScreen owner;
	
	HelpedTutorial(IntroScreen owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onComplete(Tween tween) {
		owner.clearLabels();
		
		Tween.create(owner.platform, 3, 0.5f).from(0).setDelay(0.0f)
			 .setEasing(Interpolation.pow2Out)
			 .start(owner.tweenManager);
		
		// delay is a running timeline in seconds; steps begin at 0, 1.0, 3.5, 4.5 and 5.0, and the
		// final hand-off ends at 5.0 + 2.0 + 0.5 = 7.5.
		float delay = 0.0f;
		
		LabelActor topLabel = new LabelActor(owner.font, "Helped Yeah");
		LabelActor bottomLabel = new LabelActor(owner.font, "That was Sooooooo Easy!!!");
		
		topLabel.setAlpha(0);
		bottomLabel.setAlpha(0);
		
		owner.stage.add(topLabel);
		owner.stage.add(bottomLabel);
		
		topLabel.setPosition2((owner.game.designWidth - topLabel.getWidth()) / 2, 
							 (owner.game.designHeight - topLabel.getHeight()) / 2);
		
		bottomLabel.setPosition2((owner.game.designWidth - bottomLabel.getWidth()) / 2, 
						        (owner.game.designHeight - bottomLabel.getHeight()) / 2);	
		
		owner.chimeSound.play(owner.game.soundVolume);
		
		Tween.create(topLabel, 3, 0.5f).from(1)
			 .setDelay(delay).setEasing(Interpolation.pow2Out)
			 .start(owner.tweenManager);

		delay += 1.0f;
		
		// Both labels start at the same centred y, so this shifts the top label's y by the bottom
		// label's height plus 80 to stack them.
		Tween.create(topLabel, 1, 0.5f).from(
					topLabel.getY() + bottomLabel.getHeight() + 80f
				 ).setDelay(delay).setEasing(Interpolation.pow2Out)
				  .start(owner.tweenManager);
		
		Tween.create(bottomLabel, 3, 0.5f).from(1)
							.setDelay(delay).setEasing(Interpolation.pow2Out)
							.start(owner.tweenManager)
							.setListener(new HelpedSoundEnd(this));		
		
		delay += 2.5f;
	
		// The boxes are stored on the screen object, replacing any earlier ones; each is
		// designWidth + 8 wide at x -4, overhanging by 4 on both sides, and half the design height
		// tall.
		owner.spriteD = new PatchItem(owner.uiAtlas.createPatch("smallwhitebox"));
		owner.spriteD.setSize(owner.game.designWidth + 8, owner.game.designHeight / 2.0f);	
		owner.spriteE = new PatchItem(owner.uiAtlas.createPatch("smallwhitebox"));
		owner.spriteE.setSize(owner.game.designWidth + 8, owner.game.designHeight / 2.0f);
		
		owner.spriteD.setColor(Color.BLACK);
		owner.spriteE.setColor(Color.BLACK);
		
		// Both start fully outside the design area, one at designHeight and one at minus its own
		// height.
		owner.spriteD.setPosition2(-4, owner.game.designHeight);
		owner.spriteE.setPosition2(-4, -owner.spriteE.getHeight());
		
		// For example, designHeight 800 gives 400-tall boxes ending at y 460 and -60, which leaves
		// a 120-high band from 340 to 460 between them.
		Tween.create(owner.spriteD, 1, 1.0f)
			 .from(owner.game.designHeight - owner.spriteD.getHeight() + 60)
			 .setDelay(delay).setEasing(Interpolation.pow2Out)
			 .start(owner.tweenManager);		
		
		Tween.create(owner.spriteE, 1, 1.0f)
			 .from(-60)
			 .setDelay(delay).setEasing(Interpolation.pow2Out)
			 .start(owner.tweenManager);
		
		LabelActor waitLabel = new LabelActor(owner.font, "But Wait...");
		waitLabel.setAlpha(0);
		waitLabel.setPosition2((owner.game.designWidth - waitLabel.getWidth()) / 2, 
				 			  (owner.game.designHeight - waitLabel.getHeight()) / 2);
		
		owner.stage.add(waitLabel);
		owner.stage.add(owner.spriteD);
		owner.stage.add(owner.spriteE);
		
		// These labels join the screen's labels list before LightrodSpawner calls clearLabels.
		owner.labels.add(topLabel);
		owner.labels.add(bottomLabel);

		Tween.create(topLabel, 3, 0.5f)
		 .from(0)
		 .setDelay(delay)
		 .setEasing(Interpolation.pow2Out)
		 .start(owner.tweenManager);
		
		Tween.create(bottomLabel, 3, 0.5f)
		 	 .from(0)
		     .setDelay(delay)
		     .setEasing(Interpolation.pow2Out)
		     .start(owner.tweenManager);
		
		Tween.create(waitLabel, 3, 0.5f).from(1)
			 .setDelay(delay).setEasing(Interpolation.pow2Out)
			 .start(owner.tweenManager)
			 .setListener(new ButWaitSoundEnd(this));	
		
		delay += 1.0f;
		
		LabelActor obstaclesLabel = new LabelActor(owner.font, "What about the Obstacles?");
		obstaclesLabel.setAlpha(0);
		obstaclesLabel.setPosition2((owner.game.designWidth - obstaclesLabel.getWidth()) / 2, 
				 			  (owner.game.designHeight - obstaclesLabel.getHeight()) / 2);
		
		owner.stage.add(obstaclesLabel);
		
		Tween.create(waitLabel, 3, 0.5f)
			 .from(0)
			 .setDelay(delay).setEasing(Interpolation.pow2Out)
			 .start(owner.tweenManager);
		
		Tween.create(obstaclesLabel, 3, 0.5f)
			 .from(1)
			 .setDelay(delay).setEasing(Interpolation.pow2Out)
			 .start(owner.tweenManager)
			 .setListener(new VolumeFadeStep(this));
		
		delay += 0.5f;
		
		// With a height of 800, the boxes move to 700 and -300, which widens the gap to 600, from
		// 100 to 700.
		Tween.create(owner.spriteD, 1, 0.5f)
		 .from(owner.game.designHeight - owner.spriteD.getHeight() + 300)
		 .setDelay(delay)
		 .setEasing(Interpolation.pow2Out)
		 .start(owner.tweenManager);
		
		Tween.create(owner.spriteE, 1, 0.5f)
		 .from(-300)
		 .setDelay(delay)
		 .setEasing(Interpolation.pow2Out)
		 .start(owner.tweenManager);		
		
		owner.labels.add(waitLabel);
		owner.labels.add(obstaclesLabel);
		
		// The delay ends at 7.0 and the tween lasts 0.5, so LightrodSpawner starts 7.5 seconds
		// after this method ran.
		Tween.create(obstaclesLabel, 3, 0.5f)
		 .from(0)
		 .setDelay(delay + 2.0f)
		 .setEasing(Interpolation.pow2Out)
		 .start(owner.tweenManager)
		 .setListener(new LightrodSpawner(this));	
		
	}

	@Override
	public void onStart(Tween tween) {
		owner.portalSound.play(
				owner.game.soundVolume);						
	}
}
