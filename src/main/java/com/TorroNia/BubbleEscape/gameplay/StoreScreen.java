/*
 * Shows the store overlay: a half-transparent black background, then either the animated offer
 * (when game.proVersion is false) or a smaller unlocked panel, and in both cases a back icon.
 * buildUi creates the TouchDispatcher once and clears it on later calls, so it can rerun when
 * onMessage gets event type 13 that the base screen did not take. Only the buy and back buttons
 * are added to the dispatcher; the rest lives in items, which render draws by hand between the
 * background and the back icon before advancing the tween manager.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.tween.Tween;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class StoreScreen extends BaseScreen
{
	com.TorroNia.actor.TouchDispatcher stage;
	BitmapFont font;
	com.TorroNia.actor.LabelActor updatesLabel, iapLabel, siteLabel;
	com.TorroNia.actor.ActorGroup leftPanel, rightPanel;
	com.TorroNia.actor.PatchItem background;
	com.TorroNia.actor.LayeredActor buyButton, shopBackButton;
	com.TorroNia.actor.ActorGroup adsPanel, playersPanel, seasonsPanel;
	/**
	 * Raw list of what render draws after the background; render casts it to SceneActor, so only
	 * actors may be added, and later entries draw over earlier ones.
	 */
	ArrayList items = new ArrayList();

	public StoreScreen(BubbleEscapeGame game) {
		super(game);
		Gdx.gl.glClearColor(0, 0, 0, 1);
	}

	@Override
	public void loadAssets() {
		assets.load("buypro-TexAtlas.atlas", TextureAtlas.class);
		assets.finishLoading();
		buildUi();
	}

	@Override
	public boolean onMessage(com.TorroNia.entity.Event e) {
		boolean handled = false;
		if(super.onMessage(e)) {
			handled = true;
		}
		else {
			switch(e.type) {
			case 13:
				buildUi();
				break;
			}
		}
		return handled;
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public void buildUi() {
		// Reusing the dispatcher keeps inputProcessor the same object across rebuilds; clearing it
		// and items stops a rebuild from stacking a second copy of each actor.
		if(stage == null)
			stage = new com.TorroNia.actor.TouchDispatcher(game.camera);
		else
			stage.clearActors();
		
		items.clear();
		inputProcessor = stage;
		
		// This is the game's shared font, so each setScale below changes it for every user, and
		// the last scale set here stays on it after this method.
		font = game.scene.font;
		font.getData().setScale(1.0f);
		atlas = assets.get("buypro-TexAtlas.atlas", TextureAtlas.class);
		background = new com.TorroNia.actor.PatchItem(atlas.createPatch("smallwhitebox"));
		// The background patch covers the whole design area and is tinted black at half alpha.
		background.setSize(game.designWidth, game.designHeight);
		background.setColor(0, 0, 0, 0.5f);		

		if(!game.proVersion) {
			// Plus signs drawn between the panels
			leftPanel = new com.TorroNia.actor.ActorGroup();
			// g is set 80 wide and centred vertically in an 80-unit square, gg 80 tall and centred
			// horizontally, so the two cross at the square's centre.
			com.TorroNia.actor.SpriteGrid g = new com.TorroNia.actor.SpriteGridBuilder(atlas.createSprite("smallwhitebox")).addCenteredColumn(12).build();
			g.setWidth(80);
			com.TorroNia.actor.SpriteGrid gg = new com.TorroNia.actor.SpriteGridBuilder(atlas.createSprite("smallwhitebox")).addCenteredRow(12).build();
			gg.setHeight(80);
			g.setY((80 - g.getHeight())/2f);
			gg.setX((80 - gg.getWidth())/2f);
			leftPanel.addChild(g);
			leftPanel.addChild(gg);
	
			rightPanel = new com.TorroNia.actor.ActorGroup();
			g = new com.TorroNia.actor.SpriteGridBuilder(atlas.createSprite("smallwhitebox")).addCenteredColumn(12).build();
			g.setWidth(80);
			gg = new com.TorroNia.actor.SpriteGridBuilder(atlas.createSprite("smallwhitebox")).addCenteredRow(12).build();
			gg.setHeight(80);
			g.setY((80 - g.getHeight())/2f);
			gg.setX((80 - gg.getWidth())/2f);
			rightPanel.addChild(g);
			rightPanel.addChild(gg);
	
			font.getData().setScale(0.67f);
			adsPanel = new com.TorroNia.actor.ActorGroup();
			com.TorroNia.actor.SpriteItem bx = new com.TorroNia.actor.SpriteItem(atlas.createSprite("whitecircles"));
			com.TorroNia.actor.SpriteItem ad = new com.TorroNia.actor.SpriteItem(atlas.createSprite("adsign"));
			com.TorroNia.actor.SpriteItem ao = new com.TorroNia.actor.SpriteItem(atlas.createSprite("noadsoverlay"));
			com.TorroNia.actor.LabelActor ads =new com.TorroNia.actor.LabelActor(font, "Ads");
			ads.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
			// The no-ads overlay is centred on the circle, the ad sign placed 30 above its middle
			// and the label 60 below.
			ao.setPosition2((bx.getWidth() - ao.getWidth())/2f, (bx.getHeight() - ao.getHeight())/2f);
			ad.setPosition2((bx.getWidth() - ad.getWidth())/2f, bx.getHeight()/2f + 30);
			ads.setPosition2((bx.getWidth() - ads.getWidth())/2f, bx.getHeight()/2f - ads.getHeight() - 60);
			adsPanel.addChild(bx);
			adsPanel.addChild(ad);
			adsPanel.addChild(ao);
			adsPanel.addChild(ads);
	
			playersPanel = new com.TorroNia.actor.ActorGroup();
			bx = new com.TorroNia.actor.SpriteItem(atlas.createSprite("whitecircles"));
			com.TorroNia.actor.SpriteItem b2 = new com.TorroNia.actor.SpriteItem(atlas.createSprite("playerssign"));
			com.TorroNia.actor.SpriteItem lock1 = new com.TorroNia.actor.SpriteItem(atlas.createSprite("unlocksign"));
			com.TorroNia.actor.LabelActor label1 = new com.TorroNia.actor.LabelActor(font, "Players");
			lock1.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
			label1.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
			// The lock sits at 16% of the circle width; the players sign overlaps its right edge
			// by 30 and is raised by 35% of the gap between the two heights.
			lock1.setPosition2(bx.getWidth() * 0.16f, bx.getHeight()/2f - 30);
			b2.setPosition2(lock1.getX() + lock1.getWidth() - 30, lock1.getY() + (lock1.getHeight() - b2.getHeight()) * 0.35f);
			label1.setPosition2((bx.getWidth() - label1.getWidth())/2f, bx.getHeight()/2f - label1.getHeight() - 60);
			playersPanel.addChild(bx);
			playersPanel.addChild(b2);
			playersPanel.addChild(lock1);
			playersPanel.addChild(label1);
	
			seasonsPanel = new com.TorroNia.actor.ActorGroup();
			bx = new com.TorroNia.actor.SpriteItem(atlas.createSprite("whitecircles"));
			b2 = new com.TorroNia.actor.SpriteItem(atlas.createSprite("seasonssign"));
			com.TorroNia.actor.SpriteItem lock2 = new com.TorroNia.actor.SpriteItem(atlas.createSprite("unlocksign"));
			com.TorroNia.actor.LabelActor label2 = new com.TorroNia.actor.LabelActor(font, "Seasons");
			lock2.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
			label2.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
			lock2.setPosition2(bx.getWidth() * 0.16f, bx.getHeight()/2f - 30);
			b2.setPosition2(lock2.getX() + lock2.getWidth() + 10, lock2.getY() + (lock2.getHeight() - b2.getHeight()) * 0.2f);
			label2.setPosition2((bx.getWidth() - label2.getWidth())/2f, bx.getHeight()/2f - label2.getHeight() - 60);
			seasonsPanel.addChild(bx);
			seasonsPanel.addChild(b2);
			seasonsPanel.addChild(lock2);
			seasonsPanel.addChild(label2);
	
			// Players is centred horizontally at 75% of the free height; ads and seasons sit 700
			// to either side on the same y. bx is the seasons circle here, and its width serves
			// for all three.
			playersPanel.setPosition2((game.designWidth - bx.getWidth())/2f, ((game.designHeight - bx.getHeight()) * 0.75f));
			adsPanel.setPosition2((game.designWidth - bx.getWidth())/2f - 700, playersPanel.getY());
			seasonsPanel.setPosition2((game.designWidth - bx.getWidth())/2f + 700, playersPanel.getY());
			// leftPanel is centred on the span from the ads panel's left edge to the players
			// panel's right edge; e.g. with ads x 60, players right edge 1160 and leftPanel width
			// 80, x = 60 + (1160 - 60 - 80) / 2 = 570. rightPanel does the same from players to
			// seasons.
			leftPanel.setPosition2(adsPanel.getX() + (playersPanel.getX() + playersPanel.getWidth() - adsPanel.getX() - leftPanel.getWidth())/2f,
					playersPanel.getY() + (playersPanel.getHeight() - leftPanel.getHeight())/2f);
			rightPanel.setPosition2(playersPanel.getX() + (seasonsPanel.getX() + seasonsPanel.getWidth() - playersPanel.getX() - rightPanel.getWidth())/2f,
					playersPanel.getY() + (playersPanel.getHeight() - rightPanel.getHeight())/2f);
	
			font.getData().setScale(0.5f);
			updatesLabel = new com.TorroNia.actor.LabelActor(font, "Including Updates");
			// The text and button stack downward from the players panel: updates label 50 below
			// it, buy button 50 below that, purchase label 20 below the button.
			updatesLabel.setPosition2((game.designWidth - updatesLabel.getWidth())/2, playersPanel.getY() - updatesLabel.getHeight() - 50);
	
			font.getData().setScale(0.67f);
			buyButton = game.createTextButton("Buy Pro Version", "dollarsign", 160, atlas, font, tweenManager, this);
			font.getData().setScale(0.5f);
			buyButton.setPosition2((game.designWidth - buyButton.getWidth())/2, updatesLabel.getY() - buyButton.getHeight() - 50);
			buyButton.setFilter(new BackButtonListener(this));
			// Of the offer elements only the buy button goes into the dispatcher; the rest are
			// only drawn from items.
			stage.addActor(buyButton);
	
			font.getData().setScale(0.4f);
			iapLabel = new com.TorroNia.actor.LabelActor(font, "In-App Purchase");
			iapLabel.setPosition2((game.designWidth - iapLabel.getWidth())/2, buyButton.getY() - iapLabel.getHeight() - 20);
			
			// All three panels share the circle's centre as origin, so growing from scale 0
			// spreads each one out from its middle.
			adsPanel.setOrigin(bx.getWidth()/2f, bx.getHeight()/2f);
			playersPanel.setOrigin(adsPanel.getOriginX(), adsPanel.getOriginY());
			seasonsPanel.setOrigin(adsPanel.getOriginX(), adsPanel.getOriginY());
	
			// Panels pop in one after another
			float delay = 0.5f/2f;
			float duration = 0.5f;
			adsPanel.setScale(0, 0);
			adsPanel.setAlpha(0);
			leftPanel.setAlpha(0);
			Tween.create(adsPanel, 9, duration).from(0, 0)
		    .target(1, 1).setDelay(delay).setEasing(Interpolation.pow2Out).start(tweenManager);
			Tween.create(adsPanel, 3, duration).from(0).target(1)
		    .setDelay(delay).setEasing(Interpolation.pow2Out).start(tweenManager);
			Tween.create(leftPanel, 3, duration).from(0).target(1)
		    .setDelay(delay).setEasing(Interpolation.pow2Out).start(tweenManager);
	
			delay += 0.5f/2f;
			playersPanel.setScale(0, 0);
			playersPanel.setAlpha(0);
			rightPanel.setAlpha(0);
			Tween.create(playersPanel, 9, duration)
		    .target(1, 1).setDelay(delay).setEasing(Interpolation.pow2Out).start(tweenManager);
			Tween.create(playersPanel, 3, duration).target(1)
		    .setDelay(delay).setEasing(Interpolation.pow2Out).start(tweenManager);
			Tween.create(rightPanel, 3, duration).target(1)
		    .setDelay(delay).setEasing(Interpolation.pow2Out).start(tweenManager);
	
			delay += 0.5f/2f;
			seasonsPanel.setScale(0, 0);
			seasonsPanel.setAlpha(0);
			updatesLabel.setAlpha(0);
			Tween.create(seasonsPanel, 9, duration)
		    .target(1, 1).setDelay(delay).setEasing(Interpolation.pow2Out).start(tweenManager);
			Tween.create(seasonsPanel, 3, duration).target(1)
		    .setDelay(delay).setEasing(Interpolation.pow2Out).start(tweenManager);
			Tween.create(updatesLabel, 3, duration).target(1)
		    .setDelay(delay).setEasing(Interpolation.pow2Out).start(tweenManager);
	
			delay += 0.5f/2f;
			Tween.create(buyButton, 9, 1.0f).from(0.5f, 0.5f)
			    .target(1, 1).setDelay(delay).setEasing(Interpolation.elasticOut).start(tweenManager);
			// A zero-length tween to 1, a value rightPanel already holds by then, starting at
			// delay 6.0 (1.0 + 5), serves as a timer for the SpawnEffectAction listener.
			Tween.create(rightPanel, 3, 0.0f).target(1)
		    .setDelay(delay + 5).start(tweenManager)
		    .setListener(new SpawnEffectAction(this));
	
			// Order here is draw order: the labels and buy button first, then the plus signs, then
			// the panels on top.
			items.add(updatesLabel);
			items.add(iapLabel);
			items.add(buyButton);
			items.add(leftPanel);
			items.add(rightPanel);
			items.add(adsPanel);
			items.add(playersPanel);
			items.add(seasonsPanel);
		}		
		else {
			// Low performance UI.
			com.TorroNia.actor.ActorGroup p = new com.TorroNia.actor.ActorGroup();
			com.TorroNia.actor.SpriteItem bx = new com.TorroNia.actor.SpriteItem(atlas.createSprite("whitecircles"));
			com.TorroNia.actor.SpriteItem b2 = new com.TorroNia.actor.SpriteItem(atlas.createSprite("unlocksign"));
			// The circle is resized to a square 160 larger than the unlock sign's height, and the
			// sign is centred in it.
			bx.setWidth(b2.getHeight() + 160);
			bx.setHeight(bx.getWidth());
			b2.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
			b2.setPosition2(bx.getX() + (bx.getWidth() - b2.getWidth())/2f, bx.getY() + (bx.getHeight() - b2.getHeight())/2);
			p.addChild(bx);
			p.addChild(b2);
			// Like the players panel, the group is centred horizontally at 75% of the free height,
			// and it pops with an elastic tween from half size over 1.5 after 0.75.
			p.setPosition2((game.designWidth - bx.getWidth())/2f, (game.designHeight - bx.getHeight()) * 0.75f);
			p.setOrigin(bx.getWidth()/2f, bx.getHeight()/2f);
			font.getData().setScale(0.5f);

			font.getData().setScale(0.6f);
			siteLabel = new com.TorroNia.actor.LabelActor(font, "www.game-site.example");
			siteLabel.setAlign(Align.center);
			siteLabel.setPosition2(game.designWidth/2, bx.getY() - siteLabel.getHeight() - 50);

			Tween.create(p, 9, 1.5f).from(0.5f, 0.5f)
			    .target(1, 1).setDelay(0.75f).setEasing(Interpolation.elasticOut).start(tweenManager);

			items.add(p);
			items.add(siteLabel);
		}

		// The back icon is built in both branches from the scene atlas, not the store atlas, and
		// placed 20 in from the bottom-left corner.
		shopBackButton = game.createIconButton("butback", game.scene.atlas, tweenManager, this);
		shopBackButton.setPosition2(20, 20);
		shopBackButton.setFilter(new BackTouchListener(this));
		stage.addActor(shopBackButton);
	}

	@Override
	public InputProcessor [] getInputProcessors() { return new InputProcessor[] { inputProcessor }; }

	@Override
	public boolean onBack()
	{
		// Returns true in every case; when the base screen did not handle back, current leaves
		// with a pop transition and warmUp(4) is called on it.
		if(!super.onBack())
		{
			current.exitScreen(game.createPopTransition(false));
			current.warmUp(4);
		}
		return true;
	}

	@Override
	public void releaseResources() {}

	@Override
	public void render(float dt) {
		// Draw order is background, items in list order, the back icon, then the base screen's
		// actors; tweens advance only after drawing, so their changes show on the next frame.
		batch.begin();
		background.draw(batch);
		for(com.TorroNia.actor.SceneActor a : (ArrayList<com.TorroNia.actor.SceneActor>)items) {
			a.draw(batch);
		}
		shopBackButton.draw(batch);
		for(com.TorroNia.actor.SceneActor a : this.actors) {
			a.draw(batch);
		}
		batch.end();
		tweenManager.update(dt);
		act(dt);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}
}
