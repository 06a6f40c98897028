/*
 * Shows an in-level tutorial hint. showGuide builds an actor group with looping tweens for the
 * chosen guide index. An optional StaticBox bubble acts as a trigger: its fixture carries
 * GuideContactListener and GuideContactFilter, which keep contacts disabled and tween the group as
 * bodies enter or leave. Position setters and applyDepth push edits back through showGuide and
 * updateBubble, while getValue and save read the same state out. The tweens advance only inside
 * draw. Guides 1 and 2 share one static atlas released by reference count; the other guides own
 * theirs per instance.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.BubbleEscape.gameplay.LevelEditorScreen;
import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;

public class TutorialGuide extends GameObject {
	
	/**
	 * Shared by every guide and loaded on first use by cases 1 and 2. The destroy of the last
	 * guide holding it frees and clears it, so the next case 1 or 2 loads it again.
	 */
	static TextureAtlas guideAtlas;
	/**
	 * Counts the guides whose holdsGuideAtlas is set. Case 1 or 2 increments it at most once per
	 * guide, and destroy decrements it.
	 */
	static int guideAtlasUsers;
	/**
	 * Stops a guide that rebuilds case 1 or 2 several times, through setX or applyDepth, from
	 * counting itself more than once.
	 */
	boolean holdsGuideAtlas;
	
	StaticBox bubble;
	SpriteItem whiteBox;
	BubbleEscapeGame game;
	/**
	 * Per-instance atlas for guides 3 to 8. It is disposed and cleared whenever showGuide gets a
	 * different index, and in destroy.
	 */
	TextureAtlas atlas;
	ActorGroup guideGroup;
	ActorGroup overlay;
	boolean usesBubble;
	/**
	 * Written by GuideContactListener: true while at least one body overlaps the bubble.
	 */
	boolean touching;
	int guideIndex;
	/**
	 * Advanced only in draw, and emptied by cancelAll each time showGuide rebuilds the group.
	 */
	TweenManager tweens;
	/**
	 * Kept so that showGuide can read the saved x and y before any group exists, and updateBubble
	 * can read the bubble bounds.
	 */
	JsonValue data;

	public TutorialGuide(World world, TextureAtlas[] atlases, JsonValue data,
			ThemeVariant variant) {
		super(25, world, atlases, data, variant);
	}
	
	/**
	 * The order matters. tweens and game must exist before showGuide cancels tweens and reads the
	 * font. showGuide must run before updateBubble, which may set the new group's alpha. The
	 * bubble body must exist before its fixture. guideIndex is assigned before the call, so
	 * showGuide sees no index change and keeps any atlas already loaded.
	 */
	@Override
	public void load(JsonValue data) {
		super.load(data);
		this.data = data;
		usesBubble = false;
		tweens = new TweenManager();
		game = (BubbleEscapeGame) Gdx.app.getApplicationListener();
		usesBubble = data.getBoolean("usesA", false);
		guideIndex = data.getInt("gI", 0);
		showGuide(guideIndex);
		updateBubble();
		createBody();
		createFixture();
	}
	
	/**
	 * Discards the old group and builds a fresh one for index. Each case picks its atlas, font
	 * scale, layout and endless tweens.
	 */
	private void showGuide(int index) {
		
		if(index != guideIndex) {
			if(atlas != null)
				atlas.dispose();
			
			atlas = null;
		}
		
		BitmapFont font = game.scene.font;
		
		// The font belongs to the scene, so each build first resets its scale to 1. Whatever scale
		// the chosen case sets stays on the shared font after return.
		font.getData().setScale(1);
		
		guideIndex = index;
		
		// The old actors are thrown away, so their tweens must stop. Otherwise the manager would
		// keep animating detached actors.
		tweens.cancelAll();
		
		float x;
		float y;
		// A rebuild keeps the current on-screen position. Only the first build, before any group
		// exists, falls back to the saved x and y (0 if absent).
		if(guideGroup != null) {
			x = guideGroup.getX();
			y = guideGroup.getY();
		}
		else {
			x = data.getFloat("x", 0);
			y = data.getFloat("y", 0);
		}
		
		guideGroup = new ActorGroup();
		
		// No case assigns overlay, so after any rebuild draw skips it.
		overlay = null;
		
		switch(index) {
		case 1:
			if(guideAtlas == null)
				guideAtlas = new TextureAtlas(Gdx.files.internal("guide-s1g1-TexAtlas.atlas"));
			
			if(!holdsGuideAtlas) {
				holdsGuideAtlas = true;
				guideAtlasUsers++;
			}
			
			// Built from the shared atlas, so it stays valid for as long as holdsGuideAtlas is
			// counted.
			SpriteGrid phone = new SpriteGridBuilder(
					guideAtlas.createSprite("guidephone")).addColumn(20, 16).build();
			
			phone.setWidth(607);
			
			phone.setOrigin(phone.getWidth() / 2, phone.getHeight() / 2);
			
			font.getData().setScale(0.75f);
			
			LabelActor horizontal = new LabelActor(font, "Tilt your device Left / Right");
			
			// Centres the phone above the label. For example, a label 800 wide and a phone 607
			// wide give x = (800 - 607) / 2 = 96.5, and y is the label height plus 100.
			phone.setPosition2((horizontal.getWidth() - phone.getWidth()) / 2, 
					horizontal.getHeight() + 100);
			
			guideGroup.addChild(horizontal);
			guideGroup.addChild(phone);
			
			// repeat(-1) with yoyo loops back and forth until the next showGuide call cancels it.
			Tween.create(phone, 12, 1).from2(-15).from(15)
			.setEasing(Interpolation.pow2)
			.setYoyo(true).repeat(-1).start(tweens);
			
			break;
		case 2:
			if(guideAtlas == null)
				guideAtlas = new TextureAtlas(Gdx.files.internal("guide-s1g1-TexAtlas.atlas"));
			
			if(!holdsGuideAtlas) {
				holdsGuideAtlas = true;
				guideAtlasUsers++;
			}
			
			SpriteItem bucket = new SpriteItem(guideAtlas.createSprite("arrow1"));
			
			font.getData().setScale(0.6f);
			
			LabelActor oneTouch = new LabelActor(font, "Help people reach\nEscape Point (Save Point)");
			
			oneTouch.setAlign(Align.center);
			
			oneTouch.setPosition2(bucket.getWidth() / 2, bucket.getHeight() + 300);
			
			guideGroup.addChild(oneTouch);
			guideGroup.addChild(bucket);
			
			// Repeated unconditionally after the switch, so the group ends at (x, y) in every
			// case.
			guideGroup.setPosition2(x, y);
			
			Tween.create(bucket, 2, 0.5f).target(bucket.getX()+50, bucket.getY()+20)
			.setEasing(Interpolation.pow2)
			.setYoyo(true).repeat(-1).start(tweens);
			
			break;
		case 3:
			if(atlas == null)
				atlas = new TextureAtlas(Gdx.files.internal("taptoplay-TexAtlas.atlas"));
			
			PatchItem phone2 = new PatchItem(atlas.createPatch("taptoplayphone"));
			
			phone2.setWidth(823);
					
			SpriteItem arrow1 = new SpriteItem(atlas.createSprite("taptoplayarrow1"));
					
			SpriteItem arrow2 = new SpriteItem(atlas.createSprite("taptoplayarrow2"));		
					
			SpriteItem arrow3 = new SpriteItem(atlas.createSprite("taptoplayarrow1"));
					
			SpriteItem arrow4 = new SpriteItem(atlas.createSprite("taptoplayarrow2"));
			
			arrow3.setRotation(180);
			arrow4.setRotation(180);
					
			// Puts arrow1 below and left of the phone's own position. Both offsets use arrow1's
			// width. arrow2 is then stepped further out by half its own width.
			arrow1.setPosition2(phone2.getX() 
					- arrow1.getWidth()/2, phone2.getY() 
					- arrow1.getWidth()/2);	
			
			arrow2.setPosition2(arrow1.getX() - arrow2.getWidth()/2, 
					arrow1.getY() - arrow2.getWidth()/2);
			
			arrow1.setColor(LevelTheme.getLevelColor(0, game.getSeasonId())); 
					
			arrow2.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
					
			// Mirrors arrow1 at the phone's opposite corner. Together with the 180-degree
			// rotation, this makes arrow3 and arrow4 point back at the phone from the other side.
			arrow3.setPosition2(phone2.getX() + phone2.getWidth() - arrow3.getWidth() 
					- arrow3.getWidth()/2, phone2.getY() + phone2.getHeight() - arrow3.getHeight() 
					- arrow3.getWidth()/2);					
			
			arrow4.setPosition2(arrow3.getX() - arrow4.getWidth()/2, arrow3.getY() - arrow4.getWidth()/2);
			arrow3.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
			arrow4.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
					
			arrow1.setOrigin(arrow1.getWidth(), arrow1.getHeight());
					
			// Moves arrow2's pivot onto arrow1's pivot, so both swing about one point. For
			// example, arrow1 at (-40,-40) with origin (80,80) and arrow2 at (-70,-70) give arrow2
			// an origin of (110,110); both pivots land at (40,40).
			arrow2.setOrigin(arrow1.getOriginX() + arrow1.getX() - arrow2.getX(),
					arrow1.getOriginY() + arrow1.getY() - arrow2.getY());
			
			arrow3.setOrigin(arrow1.getWidth(), arrow1.getHeight());
					
			// Reuses arrow2's origin values as they are, without recomputing them from arrow4's
			// own position.
			arrow4.setOrigin(arrow2.getOriginX(), arrow2.getOriginY());
					
			// Each arrow swings between its rotation minus and plus 10. The arrow2 and arrow4
			// tweens list the two bounds in the opposite order from arrow1 and arrow3.
			Tween.create(arrow1, 12, 0.5f)
					.from2(arrow1.getRotation() - 10).from(arrow1.getRotation() + 10)
					.setYoyo(true)
					.setEasing(Interpolation.pow2).repeat(-1).start(tweens);
					
			Tween.create(arrow2, 12, 0.5f)
					.from2(arrow2.getRotation() + 10).from(arrow2.getRotation() - 10)
					.setYoyo(true).setEasing(Interpolation.pow2).repeat(-1).start(tweens);
					
			Tween.create(arrow3, 12, 0.5f)
					.from2(arrow3.getRotation() - 10).from(arrow3.getRotation() + 10)
					.setYoyo(true)
					.setEasing(Interpolation.pow2).repeat(-1).start(tweens);
					
			Tween.create(arrow4, 12, 0.5f)
					.from2(arrow4.getRotation() + 10).from(arrow4.getRotation() - 10)
					.setYoyo(true).setEasing(Interpolation.pow2).repeat(-1).start(tweens);
			
			guideGroup.addChild(phone2);
			guideGroup.addChild(arrow1);
			guideGroup.addChild(arrow2);
			guideGroup.addChild(arrow3);
			guideGroup.addChild(arrow4);
			
			font.getData().setScale(0.75f);
			
			LabelActor vertical = new LabelActor(font, "Tilt you device up / down");
			vertical.setAlign(Align.center);
			vertical.setPosition2(phone2.getWidth() / 2, phone2.getHeight() + 100);
			
			guideGroup.addChild(vertical);
			
			break;
		case 4:
			// Cases 4 to 8 load the same atlas file. Switching between any two of them still
			// disposes and reloads it, because showGuide clears atlas on any index change.
			if(atlas == null)
				atlas = new TextureAtlas(Gdx.files.internal("guide-s1g2-TexAtlas.atlas"));
			
			SpriteGrid left = new SpriteGridBuilder(
					atlas.createSprite("arrow")).addColumn(8, 16).build();
			
			left.setWidth(200);
			
			left.setOrigin(left.getWidth() / 2, left.getHeight() / 2);
			
			left.setRotation(90);
			
			font.getData().setScale(0.6f);
			
			LabelActor leftL = new LabelActor(font, "Escape with Bubble\nto Finish");
			leftL.setAlign(Align.center);
			
			// Places the label's centre left of the arrow. For example, a label 400 wide lands at
			// x = -200 - 200 = -400, at a height of the arrow height plus 250.
			leftL.setPosition2((-leftL.getWidth() / 2) - 200, left.getHeight() + 250);
			
			guideGroup.addChild(leftL);
			guideGroup.addChild(left);
			
			guideGroup.setPosition2(x, y);
			
			Tween.create(left, 1, 0.5f).from(left.getY() + 50).setEasing(Interpolation.pow2).setYoyo(true).repeat(-1).start(tweens);
			
			break;
		case 5:
			if(atlas == null)
				atlas = new TextureAtlas(Gdx.files.internal("guide-s1g2-TexAtlas.atlas"));
			
			SpriteGrid right = new SpriteGridBuilder(
					atlas.createSprite("arrow")).addColumn(8, 16).build();
			
			right.setWidth(150);
			
			right.setOrigin(right.getWidth() / 2, right.getHeight() / 2f);
			
			right.setRotation(-90);
			
			font.getData().setScale(0.6f);
			
			LabelActor rightL = new LabelActor(font, "Avoid These");
			rightL.setAlign(Align.center);
			
			rightL.setPosition2(right.getWidth() / 2, right.getHeight() + 150);
			
			guideGroup.addChild(rightL);
			guideGroup.addChild(right);
			
			guideGroup.setPosition2(x, y);
			
			Tween.create(right, 1, 0.5f).from(right.getY() + 50).setEasing(Interpolation.pow2).setYoyo(true).repeat(-1).start(tweens);
			
			break;
		case 6:
			if(atlas == null)
				atlas = new TextureAtlas(Gdx.files.internal("guide-s1g2-TexAtlas.atlas"));
			
			SpriteGrid down = new SpriteGridBuilder(
					atlas.createSprite("arrow")).addColumn(8, 16).build();
			
			down.setWidth(150);
			
			down.setOrigin(down.getWidth() / 2, down.getHeight() / 2f);
			
			font.getData().setScale(0.6f);
			
			LabelActor downL = new LabelActor(font, "Avoid These");
			
			// Puts the arrow 40 to the right of the label and centres it vertically on the label's
			// height.
			down.setPosition2(downL.getWidth() + 40, (downL.getHeight() - down.getHeight()) / 2);
			
			guideGroup.addChild(downL);
			guideGroup.addChild(down);
			
			guideGroup.setPosition2(x, y);
			
			Tween.create(down, 0, 0.5f).from(down.getX() + 50).setEasing(Interpolation.pow2).setYoyo(true).repeat(-1).start(tweens);
			
			break;
		case 7:
			if(atlas == null)
				atlas = new TextureAtlas(Gdx.files.internal("guide-s1g2-TexAtlas.atlas"));
			
			SpriteGrid up = new SpriteGridBuilder(
					atlas.createSprite("arrow")).addColumn(8, 16).build();
			
			up.setWidth(150);
			
			up.setOrigin(up.getWidth() / 2, up.getHeight() / 2f);
			
			up.setRotation(180);
			
			font.getData().setScale(0.6f);
			
			LabelActor upL = new LabelActor(font, "Avoid These");
			
			// Reverses case 6: here the label sits 40 to the right of the arrow and is centred on
			// the arrow's height.
			upL.setPosition2(up.getWidth() + 40, (up.getHeight() - upL.getHeight()) / 2);
			
			guideGroup.addChild(upL);
			guideGroup.addChild(up);
			
			guideGroup.setPosition2(x, y);
			
			Tween.create(up, 0, 0.5f).from(up.getX() - 50).setEasing(Interpolation.pow2).setYoyo(true).repeat(-1).start(tweens);
			
			break;
		case 8:
			if(atlas == null)
				atlas = new TextureAtlas(Gdx.files.internal("guide-s1g2-TexAtlas.atlas"));
			
			SpriteGrid top = new SpriteGridBuilder(
					atlas.createSprite("arrow")).addColumn(8, 16).build();
			
			top.setWidth(150);
			
			top.setOrigin(top.getWidth() / 2, top.getHeight() / 2f);
			
			top.setRotation(90);
			
			font.getData().setScale(0.6f);
			
			LabelActor topL = new LabelActor(font, "Avoid These");
			
			top.setPosition2((topL.getWidth() - top.getWidth()) / 2, topL.getHeight() + 100);
			
			guideGroup.addChild(topL);
			guideGroup.addChild(top);
			
			guideGroup.setPosition2(x, y);
			
			Tween.create(top, 1, 0.5f).from(top.getY() + 50).setEasing(Interpolation.pow2).setYoyo(true).repeat(-1).start(tweens);
			
			break;
		// Covers index 0, the load default, and any index above 8. It shows a plain label and
		// loads no atlas.
		default:
			LabelActor label = new LabelActor(font, "Guide");
			
			guideGroup.addChild(label);
			
			break;
		}
		
		guideGroup.setPosition2(x, y);
	}
	
	/**
	 * Creates the bubble from ax, ay, aw and ah, defaulting to (0, 0, 500, 500), or destroys an
	 * existing bubble when usesBubble is off.
	 */
	private void updateBubble() {
		if(usesBubble) {
			bubble = new StaticBox(world, atlases, new JsonValue(), theme);
			bubble.setPosition2(
					data.getFloat("ax", 0), 
					data.getFloat("ay", 0));
			bubble.setSize(
					data.getFloat("aw", 500), 
					data.getFloat("ah", 500));
			
			// The check compares the exact class, so a subclass of the editor screen takes the
			// else branch.
			if(game.getTopScreen().getClass().equals(LevelEditorScreen.class)) {
				whiteBox = new SpriteItem(findRegion("whitebox"));
				
				whiteBox.setPosition2(bubble.getX(), bubble.getY());
				whiteBox.setSize(bubble.getWidth(), bubble.getHeight());
				// Shows the trigger area faintly in the editor. Outside the editor the group
				// starts hidden instead, and only the contact tweens reveal it.
				whiteBox.setAlpha(0.05f);
			}
			else {
				guideGroup.setAlpha(0);
			}
		}
		else if(bubble != null){
			bubble.destroy();
			
			bubble = null;
			
			whiteBox = null;
		}
	}
	
	@Override
	public float getValue(int property) {
		float retVal = 0;
		
		// 0: guide index, 1: uses bubble, 2-5: bubble bounds
		switch(property) {
		case 0:
			retVal = guideIndex;
			break;
		case 1:
			if(usesBubble)
				retVal = 1;
			break;
		case 2:
			if(bubble != null)
				retVal = bubble.getX();
			break;
		case 3:
			if(bubble != null)
				retVal = bubble.getY();
			break;
		case 4:
			if(bubble != null)
				retVal = bubble.getWidth();
			break;
		case 5:
			if(bubble != null)
				retVal = bubble.getHeight();
			break;
		}
		
		return retVal;
	}

	@Override
	public int handleEvent(int property, Object data) {
		return 0;
	}

	@Override
	public void createBody() {
		if(bubble != null)
			bubble.createBody();
	}

	@Override
	public void createFixture() {
		
		if(bubble != null) {
			bubble.createFixture();
			
			// Wiring both handlers into the fixture's user data is what turns every contact with
			// the bubble into a disabled overlap that drives the fade.
			bubble.fixture.setUserData(new CollisionBody(bubble,
				bubble.type, new GuideContactListener(this),
				new GuideContactFilter(this)));
		}
	}

	@Override
	public String toJson() {
		return save().toJson();
	}

	@Override
	public Body getBody() {
		return body;
	}

	@Override
	public void onReset() {
		super.onReset();
		
		if(bubble != null)
			bubble.onReset();
	}

	@Override
	public void draw(Batch batch) {
		
		if(whiteBox != null)
			whiteBox.draw(batch);
		
		guideGroup.draw(batch);
		
		if(overlay != null) {
			overlay.draw(batch);
		}
		
		tweens.update(game.getTopScreen().getDelta());
	}
	
	@Override
	public float getAlpha() {
		return guideGroup.getAlpha();
	}

	@Override
	public Color getColor() {
		return guideGroup.getColor();
	}

	@Override
	public float getHeight() {
		return guideGroup.getHeight();
	}

	/**
	 * Origin is fixed at 0, and the origin, rotation, scale and size setters below ignore their
	 * input, so editors can only move the guide and tint it.
	 */
	@Override
	public float getOriginX() {
		return 0;
	}

	@Override
	public float getOriginY() {
		return 0;
	}

	@Override
	public float getRotation() {
		return guideGroup.getRotation();
	}

	@Override
	public float getScaleX() {
		return guideGroup.getScaleX();
	}

	@Override
	public float getScaleY() {
		return guideGroup.getScaleY();
	}

	@Override
	public float getWidth() {
		return guideGroup.getWidth();
	}

	@Override
	public float getX() {
		return guideGroup.getX();
	}

	@Override
	public float getY() {
		return guideGroup.getY();
	}

	@Override
	public void destroy() {
		super.destroy();
		
		if(bubble != null) {
			bubble.destroy();
			
			bubble = null;
			
			whiteBox = null;
		}
		
		if(atlas != null)
			atlas.dispose();
		
		atlas = null;
		
		if(holdsGuideAtlas) {
			holdsGuideAtlas = false;
			
			// With two holders, the first destroy takes the count from 2 to 1 and keeps the atlas.
			// The second takes it to 0, disposes the atlas and clears it, so the next case 1 or 2
			// loads it again.
			if(--guideAtlasUsers == 0) {
				if(guideAtlas != null)
					guideAtlas.dispose();
				
				guideAtlas = null;
			}
		}
	}

	@Override
	public void setAlpha(float x) {
		guideGroup.setAlpha(x);
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		guideGroup.setColor(r, g, b, a);
	}

	@Override
	public void setColor(Color tint) {
		guideGroup.setColor(tint);
	}

	@Override
	public void setOrigin(float originX, float originY) {
		
	}

	@Override
	public void setRotation(float degrees) {
		
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		
	}

	@Override
	public void setSize(float width, float height) {
		
	}

	@Override
	public void setX(float x) {
		// The move must come first: showGuide copies the old group's position into the rebuilt
		// one, so the new x survives. The rebuild also restarts every tween.
		guideGroup.setX(x);
		showGuide(guideIndex);
	}

	@Override
	public void setY(float x) {
		guideGroup.setY(x);
		
		showGuide(guideIndex);
	}

	@Override
	public void setPosition2(float x, float y) {
		guideGroup.setPosition2(x, y);
		
		showGuide(guideIndex);
	}

	@Override
	public void setWidth(float x) {
		
	}

	@Override
	public void setScaleX(float z) {
		
	}

	@Override
	public void setHeight(float x) {
		
	}

	@Override
	public void setScaleY(float a) {
		
	}

	@Override
	public void applyDepth(float x, int property) {
		switch(property) {
		case 0:
			if((int) x != guideIndex) {
				showGuide((int) x);
			}
			break;
		case 1:
			// Any positive value turns the bubble on; 0 or a negative value turns it off.
			boolean updatedBubble = (x > 0 ? true : false);
			if(updatedBubble != usesBubble) {
				usesBubble = updatedBubble;
				updateBubble();
			}
			break;
		case 2:
			if(bubble != null) {
				// The editor outline follows every bounds edit, so it always matches the bubble.
				bubble.setX(x);
				
				if(whiteBox != null) {
					whiteBox.setX(x);
				}
			}
			
			break;
		case 3:
			if(bubble != null) {
				bubble.setY(x);
				
				if(whiteBox != null) {
					whiteBox.setY(x);
				}
			}
				
			break;
		case 4:
			if(bubble != null) {
				bubble.setWidth(x);
				
				if(whiteBox != null) {
					whiteBox.setWidth(x);
				}
			}
				
			break;
		case 5:
			if(bubble != null) {
				bubble.setHeight(x);
				
				if(whiteBox != null) {
					whiteBox.setHeight(x);
				}
			}
				
			break;
		}
	}

	@Override
	public void loadJson(String data) {
		// Runs the full load again, which makes a new TweenManager and rebuilds the guide and
		// bubble from the parsed data.
		load(new JsonCodec().parseJson(data));
	}

	@Override
	public boolean contains(Vector3 translated) {
		return guideGroup.contains(translated);
	}

	@Override
	public JsonValue save() {
		JsonValue data = super.save();
		
		data.putFloat("x", guideGroup.getX());
		
		data.putFloat("y", guideGroup.getY());
		
		if(bubble != null && bubble.getX() != 0)
			data.putFloat("ax", bubble.getX());
		
		if(bubble != null && bubble.getY() != 0)
			data.putFloat("ay", bubble.getY());
		
		if(bubble != null && bubble.getWidth() != 500)
			data.putFloat("aw", bubble.getWidth());
		
		if(bubble != null && bubble.getHeight() != 500)
			data.putFloat("ah", bubble.getHeight());
		
		if(guideIndex != 0)
			data.putInt("gI", guideIndex);
		
		if(usesBubble)
			data.putBoolean("usesA", usesBubble);
		
		return data;
	}
}
