/*
 * Builds the "Willing To Help?" stage when the tween it listens to completes. It clears labels,
 * tweens the logo parts and the question label, then starts a camera tween from cameraX plus one
 * designWidth. It picks three random preview levels with the current levelIndex excluded, creates
 * actorW, actorX, actorY and two escape points, and places them in the second and third design
 * widths. It adds two text labels whose tweens chain onward. All timing comes from one running
 * delay. actionB's first tween starts BubbleRevealScene, which carries on the sequence.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Interpolation;

import java.util.ArrayList;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.TorroNia.actor.LabelActor;
import com.TorroNia.BubbleEscape.objects.EscapePoint;
import com.TorroNia.json.JsonValue;
import com.TorroNia.entity.Bubble;
import com.TorroNia.entity.GeometryUtil;
import com.TorroNia.BubbleEscape.LevelFactory;
import com.TorroNia.BubbleEscape.LevelTheme;

class WillingToHelpScene extends TweenListener {

	final IntroScreen	scene;

	WillingToHelpScene(IntroScreen scene) {
		this.scene = scene;
	}

	@Override
	public void onComplete(Tween tween) {
		scene.clearLabels();

		scene.chimeSound.play(scene.game.soundVolume);

		Tween.create(scene.logoPart1, 3, .5f).from(0).setEasing(Interpolation.pow2Out)
				.start(scene.tweenManager);
		Tween.create(scene.logoPart2, 3, .5f).from(0).setDelay(.25f).setEasing(Interpolation.pow2Out)
				.setListener(new HelpSoundListener(this)).start(scene.tweenManager);

		// 0.75 s is logoPart2's 0.25 s delay plus its 0.5 s duration, so logoWth starts moving as
		// logoPart2 finishes.
		float delay = .25f + .5f;
		Tween.create(scene.logoWth, 2, .5f)
				.target((scene.game.designWidth - scene.logoWth.getWidth()) / 2,
						(scene.game.designHeight - scene.logoWth.getHeight()) / 2).setDelay(delay)
				.setEasing(Interpolation.pow2Out).start(scene.tweenManager);

		// The label's origin is set to its centre and the label is centred in the first design
		// width, so its tween toward (1, 1) works about the middle.
		scene.platform = new LabelActor(scene.font, "Willing To Help?");
		scene.platform.setOrigin(scene.platform.getWidth() / 2, scene.platform.getHeight() / 2);
		scene.platform.setPosition2((scene.game.designWidth - scene.platform.getWidth()) / 2,
				(scene.game.designHeight - scene.platform.getHeight()) / 2);

		// 1.25 s, after the 0.5 s logoWth move. logoWth's type 3 tween and the platform tween then
		// run together until 1.75 s.
		delay += .5f;
		// The label starts at scale 0 before its tween toward (1, 1).
		scene.platform.setScale(0f, 0f);
		Tween.create(scene.logoWth, 3, .5f).from(0).setDelay(delay).setEasing(Interpolation.pow2Out)
				.start(scene.tweenManager);

		Tween.create(scene.platform, 9, .5f).target(1f, 1f).setDelay(delay).setEasing(Interpolation.pow2Out)
				.setListener(new WillingDismissListener(this)).start(scene.tweenManager);
		scene.stage.add(scene.platform);

		// 3.25 s: the camera tween waits 1.5 s after the platform tween ends at 1.75 s.
		delay += 2f;
		Tween.create(scene.camera, 0, 1f).setDelay(delay)
				.from(scene.cameraX + scene.game.designWidth).setEasing(Interpolation.pow2)
				.setListener(new MessageSoundListener(this)).start(scene.tweenManager);

		// 4.25 s, when the 1 s camera tween ends.
		delay += 1f;
		ArrayList<Integer> exclude = new ArrayList<Integer>();
		exclude.add(scene.levelIndex);
		// randomLevels.get(0), get(1) and get(2) below require the result to hold at least three
		// entries.
		ArrayList<Integer> randomLevels = GeometryUtil.pickUniqueRandoms(5, 3, exclude);

		scene.actorW = LevelFactory.createPreviewLevel(randomLevels.get(0), scene.atlasesAll);
		scene.actorX = LevelFactory.createPreviewLevel(randomLevels.get(1), scene.atlasesAll);
		scene.actorY = LevelFactory.createPreviewLevel(randomLevels.get(2), scene.atlasesAll);
		scene.playerBubbleAction = new EscapePoint(null, scene.atlasesIntro, new JsonValue(), null);
		scene.portalBubbleAction = new EscapePoint(null, scene.atlasesIntro, new JsonValue(), null);
		scene.playerBubbleAction.setColor(LevelTheme.getLevelColor(0, scene.game.getSeasonId()));
		scene.portalBubbleAction.setColor(LevelTheme.getLevelColor(0, scene.game.getSeasonId()));

		// Example with designWidth 1280: actorW x = 640 + 1280 = 1920, actorX x = 2560 + 320 =
		// 2880, and actorY x = 2560 + 960 = 3520. The y of all three is actorW's getOffsetY() +
		// 100.
		scene.actorW.setPosition2(scene.game.designWidth / 2f + scene.game.designWidth, ((Bubble) scene.actorW).getOffsetY() + 100);
		scene.actorX.setPosition2(scene.game.designWidth + scene.game.designWidth + scene.game.designWidth * 0.25f,
				((Bubble) scene.actorW).getOffsetY() + 100);
		scene.actorY.setPosition2(scene.game.designWidth + scene.game.designWidth + scene.game.designWidth * 0.75f,
				((Bubble) scene.actorW).getOffsetY() + 100);
		// The escape points are centred in the second and third design widths, with y set to
		// designHeight minus half of playerBubbleAction's height.
		scene.playerBubbleAction.setPosition2(
				scene.game.designWidth + (scene.game.designWidth - scene.playerBubbleAction.getWidth()) / 2,
				scene.game.designHeight - scene.playerBubbleAction.getHeight() * 0.5f);
		scene.portalBubbleAction
				.setPosition2(scene.game.designWidth + scene.game.designWidth + (scene.game.designWidth - scene.portalBubbleAction.getWidth())
						/ 2, scene.game.designHeight - scene.playerBubbleAction.getHeight() * 0.5f);

		// Only playerBubbleAction and actorW are staged here; BubbleSecondScene.onInit later adds
		// portalBubbleAction, actorX and actorY.
		scene.stage.add(scene.playerBubbleAction);
		scene.stage.add(scene.actorW);

		scene.font.getData().setScale(1);

		LabelActor actionA = new LabelActor(scene.font, "Help Me Reach\nthat Escape Point");
		actionA.setAlign(1);
		// actionA is placed at the centre x of the second design width, at 65% of the vertical
		// space left over by its height.
		actionA.setPosition2(scene.game.designWidth + scene.game.designWidth / 2f,
				(scene.game.designHeight - actionA.getHeight()) * 0.65f);
		scene.stage.add(actionA);

		// 6.25 s leaves a 2 s hold after the camera tween. HelpTextRemover removes actionA when
		// its tween completes, using actionA as the user data.
		delay += 2f;
		Tween.create(actionA, 3, .5f).from(0).setDelay(delay).setEasing(Interpolation.pow2Out)
				.setUserData(actionA).setListener(new HelpTextRemover(this))
				.start(scene.tweenManager);

		LabelActor actionB = new LabelActor(scene.font, "A Bubble!!!\nYeah...");
		// actionB sits 200 right of actorW and starts at alpha 0, so it shows nothing until its
		// first tween runs.
		actionB.setPosition2(scene.actorW.getX() + 200, scene.actorW.getY());
		actionB.setAlpha(0);
		scene.stage.add(actionB);

		// The second actionB tween starts at 7.75 s, 1 s after the first one ends, and removes
		// actionB through BubbleTextRemover.
		Tween.create(actionB, 3, .5f).from(0).setDelay(1.5f + delay).setEasing(Interpolation.pow2Out)
				.setUserData(actionB).setListener(new BubbleTextRemover(this)).start(scene.tweenManager);
		// This tween runs from 6.25 to 6.75 s, and its completion starts BubbleRevealScene.
		Tween.create(actionB, 3, .5f).from(1).setDelay(delay).setEasing(Interpolation.pow2Out)
				.setListener(new BubbleRevealScene(this)).start(scene.tweenManager);
	}

	/**
	 * Plays the portal sound when the tween this listener is attached to begins.
	 */
	@Override
	public void onStart(Tween tween) {
		scene.portalSound.play(scene.game.soundVolume);
	}
}
