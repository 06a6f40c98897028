/*
 * Owns the game's shared font, texture atlas and sound objects, and builds short-lived hand, ring,
 * burst, firework and tooltip animations on a ScreenBase. load must run first, because every
 * effect method creates its sprites from atlas. Each effect adds sprites to the screen's actors
 * list and schedules tweens on its tweenManager. It then gives one late tween a listener and a
 * userData array, and that listener takes the sprites back out. Sounds are created per group by
 * preload and released by disposeSoundGroup, while track, untrack, pauseSounds, resumeSounds,
 * setSoundVolume and reset act on playing instances kept in two parallel lists.
 */
package com.TorroNia.BubbleEscape;

import com.TorroNia.entity.GeometryUtil;
import com.TorroNia.entity.ScreenBase;
import com.TorroNia.entity.TransitionListener;
import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Random;

public class EffectsManager
{
	public LabelActor label;
	/**
	 * Parallel to soundIds: entry i is the Sound whose playing instance has id soundIds entry i.
	 * track and untrack change both lists together so the indexes stay aligned.
	 */
	ArrayList sounds = new ArrayList();
	ArrayList soundIds = new ArrayList();
	/**
	 * Game that owns this manager; preload reads its season id.
	 */
	BubbleEscapeGame screen;
	AssetManager assets;
	public Sound bubbleBlast;
	public Sound canonShot;

	public Sound charBounce;
	public Sound charDrop;

	public Sound charDropFinal;
	public Sound charPickUp;

	public BitmapFont font;

	public Sound movingLaser;
	public Sound dropDrop;

	public GameAtlasManager resources;
	
	public Music music;
	public TextureAtlas atlas;

	/**
	 * Only stores the game; no font, atlas or sound exists until load or preload runs.
	 */
	EffectsManager(BubbleEscapeGame screen)
	{
		this.screen = screen;
	}

	/**
	 * Loads the font and the atlas synchronously. The effect methods and showTooltip all call
	 * atlas.createSprite, so this must have run before any of them.
	 */
	public void load()
	{
		Texture fontTexture = new Texture(Gdx.files.internal("Organo_0.png"), true);
		// The texture is created with mipmaps, which the mipmap min filter here requires.
		fontTexture.setFilter(TextureFilter.MipMapLinearNearest, TextureFilter.Linear);
		font = new BitmapFont(Gdx.files.internal("Organo.fnt"),new TextureRegion(fontTexture));
		// The font takes ownership of the texture, so font.dispose in dispose frees it as well.
		font.setOwnsTexture(true);
		label=new LabelActor(font, "Loading...");
		label.setBaseScale(.65f);

		assets=new AssetManager();

		assets.load("assets-TexAtlas.atlas", TextureAtlas.class);
		// finishLoading blocks until the atlas is loaded, so the get on the next line finds it
		// ready.
		assets.finishLoading();

	    atlas=assets.get("assets-TexAtlas.atlas",TextureAtlas.class);
	    
		resources = new GameAtlasManager(this);
	}

	public void setMusicVolume(float volume)
	{
		// Music is null until preload or after disposeSoundGroup(0).
		if(music!=null)
			music.setVolume(volume);
	}
	
	
	/**
	 * Shows a hand that rises, swipes right across distance, swipes back and sinks, all timed by
	 * delays on one tween manager. It returns without effect when the screen has no actors list or
	 * tween manager. Timeline: the rise runs from 0 to .5 s, the first swipe from .5 to 1.4 s, the
	 * second from 1.6 to 2.5 s, and the exit tween starts at 2.7 s.
	 */
	public void spawnEffect(float x, float y, float distance,ScreenBase screenBase)
	{
		if(screenBase.actors==null||screenBase.tweenManager==null)return;
		SpriteGrid sprite = new SpriteGridBuilder(atlas.createSprite("handtouch")).addRow(8,2).build();
		sprite.setHeight(y+12);
		// The hand's x is offset by 89 here and in every later x tween, so it stays at the same
		// place relative to the swipe trail.
		sprite.setPosition2(x - 89, -sprite.getHeight());
		Tween.create(sprite, 1, .5f).from(0f)
				  .setEasing(Interpolation.pow2Out)
				  .start(screenBase.tweenManager);

		float startingTime = 0f + .5f;

		SpriteItem swipeUp = new SpriteItem(atlas.createSprite("handtouchswipe"));
		swipeUp.setWidth(swipeUp.getHeight());
		swipeUp.setX(-swipeUp.getWidth() - 20);
		swipeUp.setY(y - swipeUp.getHeight() / 2);

		float time = .9f;
		float lengthOfSwipe = 350;
		// The trail's stretch lasts the share of the swipe time that 350 is of distance. With
		// distance 700, swipeTime is .45 and fadeTime is .45, so the shrink tweens below start at
		// .5 + .45 + .2 = 1.15 s.
		float swipeTime = time * lengthOfSwipe / distance;
		float fadeTime = time - swipeTime;

		Tween.create(swipeUp, 0, time).from2(x).from(x - distance)
				  .setDelay(startingTime)
				  .setEasing(Interpolation.pow2Out)
				  .start(screenBase.tweenManager);

		Tween.create(sprite, 0, time).from2(x - 89).from(x - distance - 89)
				  .setDelay(startingTime)
				  .setEasing(Interpolation.pow2Out)
				  .start(screenBase.tweenManager);

		Tween.create(swipeUp, 4, swipeTime).from(lengthOfSwipe)
				  .setDelay(startingTime)
				  .setEasing(Interpolation.pow2Out)
				  .start(screenBase.tweenManager);

		Tween.create(swipeUp, 4, swipeTime).from(swipeUp.getHeight())
				  .setDelay(startingTime + fadeTime + .2f)
				  .setEasing(Interpolation.pow2Out)
				  .start(screenBase.tweenManager);

		Tween.create(swipeUp, 3, swipeTime).from(0f)
				  .setDelay(startingTime + fadeTime + .2f)
				  .setEasing(Interpolation.pow2Out)
				  .start(screenBase.tweenManager);

		// Skips past the first swipe plus a .2 s gap: .5 + .9 + .2 = 1.6 s.
		startingTime += time + .2f;

		SpriteItem swipeD = new SpriteItem(atlas.createSprite("handtouchswipe"));
		swipeD.setWidth(swipeD.getHeight());
		// The origin at the left middle plus a 180 degree turn makes this trail point the other
		// way for the return swipe.
		swipeD.setOrigin(0, swipeD.getHeight() / 2);
		swipeD.setRotation(180f);
		swipeD.setX(-swipeD.getWidth() - 20);
		swipeD.setY(y - swipeD.getHeight() / 2);

		Tween.create(swipeD, 0, time).from2(x - distance).from(x)
				  .setDelay(startingTime)
				  .setEasing(Interpolation.pow2Out)
				  .start(screenBase.tweenManager);

		Tween.create(sprite, 0, time).from2(x - distance - 89).from(x - 89)
				  .setDelay(startingTime)
				  .setEasing(Interpolation.pow2Out)
				  .start(screenBase.tweenManager);

		Tween.create(swipeD, 4, swipeTime).from(lengthOfSwipe)
				  .setDelay(startingTime)
				  .setEasing(Interpolation.pow2Out)
				  .start(screenBase.tweenManager);

		Tween.create(swipeD, 4, swipeTime).from(swipeD.getHeight())
				  .setDelay(startingTime + fadeTime + .2f)
				  .setEasing(Interpolation.pow2Out)
				  .start(screenBase.tweenManager);

		Tween.create(swipeD, 3, swipeTime).from(0f)
				  .setDelay(startingTime + fadeTime + .2f)
				  .setEasing(Interpolation.pow2Out)
				  .start(screenBase.tweenManager);

		startingTime += time + .2f;

		screenBase.actors.add(swipeUp);
		screenBase.actors.add(swipeD);
		screenBase.actors.add(sprite);

		// Starts once both swipes are over, at 1.6 + 1.1 = 2.7 s; MultiRemover then removes the
		// hand and both trails listed after the screen in userData.
		Tween.create(sprite, 1, .5f).from(-sprite.getHeight())
				  .setDelay(startingTime)
				  .setListener(new MultiRemover())
				  .setUserData(new Object[]{screenBase, sprite, swipeUp, swipeD})
				  .setEasing(Interpolation.pow2Out)
				  .start(screenBase.tweenManager);

	}

	/**
	 * Shows the hand rising to x, y and three rings growing at the touch point, then the hand
	 * sinking. It returns early under the same conditions as the swipe variant.
	 */
	public void spawnEffect(float x, float y,ScreenBase screen)
	{
		if (screen.actors == null || screen.tweenManager == null)
		{
			return;
		}
		SpriteGrid sprite = new SpriteGridBuilder(atlas.createSprite("handtouch")).addRow(8,2).build();
		sprite.setHeight(y + 12);
		sprite.setPosition2(x - 89, -sprite.getHeight());
		Tween.create(sprite, 1, .5f).from(0f)
				  .setEasing(Interpolation.pow2Out)
				  .start(screen.tweenManager);

		float startingTime = 0f + .5f;

		SpriteItem[] roundAnims = new SpriteItem[3];

		for(int i = 0;i<roundAnims.length;i++)
		{
			roundAnims[i] = new SpriteItem(atlas.createSprite("handtouchround"));
			roundAnims[i].setPosition2(x - roundAnims[i].getWidth() / 2, y - roundAnims[i].getHeight() / 2);


			// SingleRemover drops each ring from actors when its own tween ends. The hand's final
			// tween later passes the whole array to SpriteGroupRemover as well.
			Tween.create(roundAnims[i], 9, .5f).target(2,2)
					  .setEasing(Interpolation.pow2)
					  .setListener(new SingleRemover())
					  .setUserData(new Object[]{screen, roundAnims[i]})
					  .setDelay(startingTime)
					  .start(screen.tweenManager);

			roundAnims[i].setAlpha(0f);
			Tween.create(roundAnims[i], 3, .5f).from2(1f).from(0f)
					  .setEasing(Interpolation.linear)
					  .setDelay(startingTime)
					  .start(screen.tweenManager);

			screen.actors.add(roundAnims[i]);

			// Rings start .2 s apart, at .5, .7 and .9 s. After the loop startingTime is 1.1,
			// which is when the hand's exit tween begins.
			startingTime += .4f*.5f;
		}

		screen.actors.add(sprite);

		Tween.create(sprite, 1, .5f).from(-sprite.getHeight())
				  .setDelay(startingTime)
				  .setListener(new SpriteGroupRemover())
				  .setUserData(new Object[]{screen, sprite, roundAnims})
				  .setEasing(Interpolation.pow2Out)
				  .start(screen.tweenManager);

	}

	/**
	 * Spawns numAnims rings centred on x, y. Each lasts animDuration and starts animDuration * .4
	 * after the one before; with animDuration 1 and three rings they start at 0, .4 and .8 s.
	 */
	public void playBurst(float x, float y,ScreenBase screen, float animDuration,Color color, int numAnims)
	{
		if (screen.actors == null || screen.tweenManager == null)
		{
			return;
		}

		float startingTime = 0f;
		 SpriteItem[] roundAnims = new SpriteItem[numAnims];

		// Ends up holding the last ring's second tween, which has the largest delay and so
		// finishes last.
		Tween tw = null;
		for (int i = 0; i < roundAnims.length; i++)
		{
			roundAnims[i] = new SpriteItem(atlas.createSprite("handtouchroundBig"));
			roundAnims[i].setPosition2(x - roundAnims[i].getWidth() / 2, y - roundAnims[i].getHeight() / 2);

			// Each ring's own ObjectRemover removes it when this tween completes.
			tw = Tween.create(roundAnims[i], 9, animDuration).target(2, 2)
					  .setEasing(Interpolation.pow2)
					  .setUserData(new Object[]{screen, roundAnims[i]})
					  .setListener(new ObjectRemover())
					  .setDelay(startingTime)
					  .start(screen.tweenManager);

			roundAnims[i].setAlpha(0f);
			tw = Tween.create(roundAnims[i], 3, animDuration).from2(1f).from(0f)
					  .setEasing(Interpolation.linear)
					  .setDelay(startingTime)
					  .start(screen.tweenManager);

			screen.actors.add(roundAnims[i]);

			startingTime += animDuration *.4f;
		}

		// The listener and the whole array are attached after the tween has started. It finishes
		// at (numAnims - 1) * .4 * animDuration + animDuration, the end of the last ring.
		tw.setUserData(new Object[]{screen, roundAnims})
				  .setListener(new SpriteArrayRemover());

	}
	/**
	 * Draws a streak that rises to x, y in .53 s, then a coloured centre and lines flying outward
	 * from it over .7 s.
	 */
	public void playFirework(float x, float y, ScreenBase screen, float duration,Color color, int lines, int radius)
	{
		if(screen.actors==null||screen.tweenManager==null)return;
		ArrayList list = new ArrayList();
		Vector2 conversion = new Vector2(0, 0);
		SpriteItem centerFirework = new SpriteItem(atlas.createSprite("fireworkcenter"));
		centerFirework.setPosition2(x - centerFirework.getWidth() / 2, y - centerFirework.getHeight() / 2);
		centerFirework.setColor(color);
		centerFirework.setRotation(MathUtils.random(360));
		screen.actors.add(centerFirework);

		Random rand = new Random();

		Tween tw = null;

		float angle = 360f / lines;
		for (int i = 0; i < lines; i++)
		{
			float desiredAngle = angle * i;
			SpriteItem fireworkLine = new SpriteItem(atlas.createSprite("fireworklines"));
			fireworkLine.setColor(color);
			float minXMargin = .083f * fireworkLine.getWidth();
			float minYMargin = .083f * fireworkLine.getHeight();


			// Line length is 20% to just under 100% of the sprite's width: for a width of 100 it
			// is 20 to 99, and the height is scaled by the same ratio.
			float fireworkLineWidth = .2f * fireworkLine.getWidth() + rand.nextInt((int) (.8f * fireworkLine.getWidth()));
			fireworkLine.setSize(fireworkLineWidth, fireworkLine.getHeight() * fireworkLineWidth / fireworkLine.getWidth());

			fireworkLine.setOrigin(fireworkLine.getWidth() / 2, fireworkLine.getHeight() / 2);

			// The line starts between .2 * radius and .8 * radius minus its length, and travels a
			// further .2 to .4 * radius; with radius 300 and length 50, the start is 60 to 249 and
			// the travel 60 to 119. Random.nextInt throws IllegalArgumentException unless radius *
			// .8 exceeds the line length and (int)(radius * .2) is positive.
			float startingPos = .2f * radius + rand.nextInt((int) (radius * .8f - fireworkLine.getWidth()));
			float deviation = .2f * radius + rand.nextInt((int) (radius * .2f));

			Vector2 from = new Vector2(startingPos, 0);
			Vector2 to = new Vector2(startingPos + deviation, 0);

			// Both points lie on the x axis and are passed to GeometryUtil.rotateAround with the
			// zero vector and desiredAngle, giving offsets from the centre.
			from = GeometryUtil.rotateAround(from, conversion, desiredAngle);
			to = GeometryUtil.rotateAround(to, conversion, desiredAngle);

			// Moves the offsets to the centre x, y and subtracts the origin, which is the sprite's
			// middle, so the middle lands on each point.
			from.x += x - fireworkLine.getOriginX();
			to.x += x - fireworkLine.getOriginX();
			from.y += y - fireworkLine.getOriginY();
			to.y += y - fireworkLine.getOriginY();

			Tween.create(fireworkLine, 2, .7f).from(from.x, from.y).target(to.x, to.y)
					  .setDelay(.53f)
					  .start(screen.tweenManager)
					  .setEasing(Interpolation.pow2Out);

			fireworkLine.setAlpha(0f);
			tw = Tween.create(fireworkLine, 3, .7f).from2(1f).from(0f)
					  .setDelay(.53f)
					  .start(screen.tweenManager);

			// Turns the line to its direction about the middle origin set above.
			fireworkLine.rotate(desiredAngle);
			list.add(fireworkLine);
		}

		SpriteItem up = new SpriteItem(atlas.createSprite("fireworklines"));
		up.setOrigin(0, up.getHeight() / 2);
		up.setRotation(90);
		up.setColor(color);
		up.setPosition2(x, y - up.getWidth());
		// This tween has no delay and lasts .53 s, the same as the delay on the line, centre and
		// streak fade tweens, so the burst starts just as the streak arrives.
		Tween.create(up, 1, .53f).from2(up.getY() - 700)
				  .start(screen.tweenManager)
				  .setEasing(Interpolation.pow2Out);

		Tween.create(up, 3, .25f).from2(1f).from(0f)
				  .setDelay(.53f)
				  .start(screen.tweenManager);

		screen.actors.add(up);
		centerFirework.setAlpha(0f);

		Tween.create(centerFirework, 3, .7f).from2(1f).from(0f)
				  .setDelay(.53f)
				  .start(screen.tweenManager);
		// the last line's fade tween adds the lines on start and removes everything on completion
		tw.setUserData(new Object[]{screen, list, centerFirework, up})
				  .setListener(new FireworkCleanup());

	}

	/**
	 * Creates the sounds of one group unless they already exist, so repeated calls load nothing
	 * twice. Type 0 loads music and bubbleBlast. Type 1 loads music, the season's extra sounds,
	 * and the character and cannon sounds. Type 2 loads only the drop and pick-up sounds, and
	 * other types load nothing.
	 */
	public void preload(int loadType)
	{
		switch (loadType)
		{
			case 0:
			{
				if (music == null)
				{
					music = Gdx.audio.newMusic(Gdx.files.internal("Sounds/bubbleEscape2.mp3"));
				}

				if (bubbleBlast == null)
				{
					bubbleBlast = Gdx.audio.newSound(Gdx.files.internal("Sounds/bubbleBlast.mp3"));
				}
				break;
			}

			case 1:
			{
				if (music == null)
				{
					music = Gdx.audio.newMusic(Gdx.files.internal("Sounds/bubbleEscape2.mp3"));
				}

				// Season 0 has no extra sounds and season 1 adds the laser and drop sounds. Any
				// other season returns here, before the shared sounds below are loaded.
				switch (screen.getSeasonId())
				{
					case 0:
					{
						break;
					}
					case 1:
					{
						if (movingLaser == null)
						{
							movingLaser = Gdx.audio.newSound(Gdx.files.internal("Sounds/movingLaser.ogg"));
						}

						if (dropDrop == null)
						{
							dropDrop = Gdx.audio.newSound(Gdx.files.internal("Sounds/dropDrop.mp3"));
						}
						break;
					}
					default:
						return;
				}

				if (charBounce == null)
				{
					charBounce = Gdx.audio.newSound(Gdx.files.internal("Sounds/charBounce.mp3"));
				}

				if (charDrop == null)
				{
					charDrop = Gdx.audio.newSound(Gdx.files.internal("Sounds/charDrop1.mp3"));
				}

				if (charDropFinal == null)
				{
					charDropFinal = Gdx.audio.newSound(Gdx.files.internal("Sounds/charDropFinal.mp3"));
				}

				if (charPickUp == null)
				{
					charPickUp = Gdx.audio.newSound(Gdx.files.internal("Sounds/charPickUp.mp3"));
				}

				if (canonShot == null)
				{
					canonShot = Gdx.audio.newSound(Gdx.files.internal("Sounds/canonShot.mp3"));
				}
				break;
			}

			case 2:
			{
				if (charDrop == null)
				{
					charDrop = Gdx.audio.newSound(Gdx.files.internal("Sounds/charDrop1.mp3"));
				}

				if (charDropFinal == null)
				{
					charDropFinal = Gdx.audio.newSound(Gdx.files.internal("Sounds/charDropFinal.mp3"));
				}

				if (charPickUp == null)
				{
					charPickUp = Gdx.audio.newSound(Gdx.files.internal("Sounds/charPickUp.mp3"));
				}
			}

			// Type 2 reaches this case after its loads and stops at the break.
			case 3:
			{
				break;
			}
			
			default:
				break;
		}
	}

	/**
	 * Only the first entry with this id is removed, and an unknown id is ignored. index is an int,
	 * so both remove calls use the positional overload rather than removing by value.
	 */
	public void untrack(long id)
	{
		int index = soundIds.indexOf(id);
		if (index != -1)
		{
			sounds.remove(index);
			soundIds.remove(index);
		}
	}

	public void switchScreen(BubbleEscapeGame game, ArrayList doNotRemove, ScreenBase destination, TransitionListener listener, TweenManager manager)
	{
		// The default transition lasts .05.
		switchScreen(game, doNotRemove, destination, listener, manager, .05f);
	}
	
	/**
	 * Keeps the scene label in doNotRemove during the transition and runs a tween on it for speed.
	 * When that tween ends, ScreenExitRemover switches to destination and takes the label back
	 * out.
	 */
	public void switchScreen(BubbleEscapeGame game, ArrayList doNotRemove, ScreenBase destination, TransitionListener listener, TweenManager manager, float speed)
	{
		doNotRemove.add(game.scene.label);
		Tween.create(game.scene.label, 12, speed)
				  .setUserData(new Object[]{game, doNotRemove, destination, listener})
				  .setListener(new ScreenExitRemover())
				  .start(manager);
	}

	/**
	 * Records a playing instance so the pause, resume, volume and reset loops reach it; one Sound
	 * may appear several times, once per id.
	 */
	public void track(Sound sound, long id)
	{
		sounds.add(sound);
		soundIds.add(id);
	}


	public void  showTooltip(String text, SceneActor cause,ScreenBase screen)
	{
		showTooltip(text,cause,screen,.5f);
	}

	/**
	 * Builds a bubble group above cause and fades it in over .5 s. It stays for delay seconds,
	 * then fades out over .5 s and is removed. A null text falls back to the cause's name, and
	 * when both are null nothing is shown.
	 */
	public void showTooltip(String text, SceneActor cause, ScreenBase screen,float delay)
	{
		BubbleEscapeGame game = (BubbleEscapeGame)screen.app;
		
		if (text == null && cause.getName() != null)
		{
			text = cause.getName();
		}
		
		if (text != null)
		{
			final SpriteItem top = new SpriteItem(atlas.createSprite("tooltip"));
			// The tooltip region is split: its first 50 rows form the stretchable body and the
			// next 40 rows form the bottom piece.
			top.setRegion(top.getRegionX(), top.getRegionY(), top.getRegionWidth(), 50);
			top.setHeight(50);
			
			final SpriteGrid path = new SpriteGridBuilder(top)
					  .addCenteredColumn(4)
					  .addCenteredRow(4)
					  .build();
			final SpriteItem bottom = new SpriteItem(atlas.createSprite("tooltip"));
			bottom.setRegion(bottom.getRegionX(), bottom.getRegionY() + 50, bottom.getRegionWidth(), 40);

			bottom.setHeight(40);
			
			
			// The scale is set on the shared font, so it also applies to any text drawn later with
			// font until it is changed again.
			font.getData().setScale(0.4f);
			
			
			final LabelActor label = new LabelActor(font, text);

			path.setY(bottom.getHeight());
			// The body is 80 wider and 46 taller than the text; the label sits 40 in and at .48 of
			// the spare height.
			path.setSize(label.getWidth() + 80, label.getHeight() + 46);

			label.setPosition2(40, path.getY() + (path.getHeight() - label.getHeight()) * .48f);
			label.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));

			ActorGroup group = new ActorGroup();

			group.addChild(bottom);
			group.addChild(path);
			group.addChild(label);

			// Starts 75 left of the cause's centre and is then kept inside the design width and
			// below the top edge. With a cause at x 10 and width 40, x would be -45 and is clamped
			// to 0.
			group.setPosition2(cause.getX() + cause.getWidth() / 2 - 75, cause.getY() + cause.getHeight());

		
			if (group.getX() < 0)
			{
				group.setX(0);
			}
			if (group.getX() > game.designWidth - path.getWidth())
			{
				group.setX(game.designWidth - path.getWidth());
			}

			if (group.getY() > game.designHeight - group.getHeight())
			{
				group.setY(game.designHeight - group.getHeight());
			}

			bottom.setX(cause.getX() + (cause.getWidth() - bottom.getWidth()) / 2);


			group.setAlpha(0);
			Tween.create(group, 3, .5f).from(1f).setEasing(Interpolation.fade)
					  .start(screen.tweenManager);

			// The fade-out starts at .5 + delay, after the fade-in. SpriteRemover gets the screen
			// as userData and removes the tween's target, the group.
			Tween.create(group, 3, .5f).setDelay(.5f + delay).from(0).setEasing(Interpolation.fade)
					  .setUserData(screen)
					  .setListener(new SpriteRemover())
					  .start(screen.tweenManager);


			screen.actors.add(group);
		}
	}


	/**
	 * Pauses each tracked instance by its id; entries stay tracked so resumeSounds can continue
	 * them.
	 */
	public void pauseSounds()
	{
		for (int i = 0; i < sounds.size(); i++)
		{
			Sound t = (Sound) sounds.get(i);
			t.pause((long) soundIds.get(i));
		}
	}

	/**
	 * Changes only instances tracked at the time of the call; sounds started later keep their own
	 * volume.
	 */
	public void setSoundVolume(float volume)
	{
		for (int i = 0; i < sounds.size(); i++)
		{
			Sound t = (Sound) sounds.get(i);
			t.setVolume((long) soundIds.get(i), volume);
		}
	}

	/**
	 * Disposes a group's sounds and nulls their fields so preload creates them again. Group 1 also
	 * frees the drop and pick-up sounds that preload type 2 creates; groups 2 and 3 free nothing.
	 */
	public void disposeSoundGroup(int id)
	{
		switch (id)
		{
			case 0:
			{
				if (music != null)
				{
					music.dispose();
				}
				// Fields are set to null so that preload creates them again later.
				music = null;

				if (bubbleBlast != null)
				{
					bubbleBlast.dispose();
				}

				bubbleBlast = null;

				break;
			}

			case 1:
			{
				if (movingLaser != null)
				{
					movingLaser.dispose();
				}
				movingLaser = null;

				if (dropDrop != null)
				{
					dropDrop.dispose();
				}
				dropDrop = null;

				if (charBounce != null)
				{
					charBounce.dispose();
				}
				charBounce = null;

				if (charDrop != null)
				{
					charDrop.dispose();
				}
				charDrop = null;

				if (charDropFinal != null)
				{
					charDropFinal.dispose();
				}
				charDropFinal = null;

				if (charPickUp != null)
				{
					charPickUp.dispose();
				}
				charPickUp = null;
				
				
				if (canonShot != null)
				{
					canonShot.dispose();
				}
				canonShot = null;
				

				break;
			}

			case 2:
			{
				
			}
			
			case 3:
			{
				break;
			}
		}
	}

	public void resumeSounds()
	{
		for (int i = 0; i < sounds.size(); i++)
		{
			Sound t = (Sound) sounds.get(i);
			t.resume((long) soundIds.get(i));
		}
	}

	/**
	 * Stops every tracked instance and empties both lists; the Sound objects stay loaded for later
	 * plays.
	 */
	public void reset()
	{
		for (int i = 0; i < sounds.size(); i++)
		{
			Sound t = (Sound) sounds.get(i);
			t.stop((long) soundIds.get(i));
		}
		
		sounds.clear();
		soundIds.clear();
	}

	/**
	 * Releases the font with its texture, the AssetManager with the atlas, all sound groups and
	 * the GameAtlasManager's atlases. font, assets and resources are used without null checks, so
	 * load must have run.
	 */
	public void dispose()
	{
		font.dispose();
		assets.dispose();

		disposeSoundGroup(0);
		disposeSoundGroup(1);
		disposeSoundGroup(3);

		resources.disposeAtlases();
	}

}
