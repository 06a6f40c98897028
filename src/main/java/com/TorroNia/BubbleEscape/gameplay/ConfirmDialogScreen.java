/*
 * Modal yes/no dialog drawn over a half-transparent black overlay. It shows a message box with yes
 * and no buttons, plus a back button in the corner. The yes and no buttons call the
 * ConfirmListener and then onBack, which closes the dialog with a pop transition. Callers swap the
 * default console-printing listener through setListener.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.entity.Event;
import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.LayeredActor;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.TouchDispatcher;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class ConfirmDialogScreen extends BaseScreen{
	LayeredActor yesButton, noButton, backButton;
	PatchItem background;
	LabelActor messageLabel;
	SpriteGrid box, boxBorder;
	BitmapFont font;
	ActorGroup group;
	public ConfirmListener listener;
	/**
	 * The value onBack returns when it closes the dialog itself.
	 */
	public boolean keepOpen=true;
	public String message;
	
	public ConfirmDialogScreen(BubbleEscapeGame game, String msg) {
		super(game);
		this.message = msg;
		Gdx.gl.glClearColor(0, 0, 0, 1);
		// The default listener only prints to the console until a caller sets another one.
		setListener(new ConsoleConfirmListener(this));
	}
	
	@Override
	public void loadAssets(){
		assets.load("confirmexit-TexAtlas.atlas", TextureAtlas.class);
		// A blocking load, so buildUi can fetch the atlas straight away.
		assets.finishLoading();
		buildUi();
	}

	
	public void setListener(ConfirmListener l){
		listener = l;
	}
	
	@Override
	public boolean isOpaque(){
		return true;
	}
	
	@Override
	public void buildUi(){
		
		font = game.scene.font;
		// The font is the scene's shared one, so this 0.6 scale stays on it until another screen,
		// such as the character screen, sets it back.
		font.getData().setScale(0.6f);
	
		group = new ActorGroup();
		messageLabel = new LabelActor(font, message);

		// Messages wider than 1440 units wrap at 1440.
		if(messageLabel.getWidth() > 1440)
			messageLabel.setWrapWidth(1440);
		
		atlas = assets.get("confirmexit-TexAtlas.atlas", TextureAtlas.class);
		
		TouchDispatcher inputMultiplexer = new TouchDispatcher(game.camera); 
		this.inputProcessor = inputMultiplexer;
		
		yesButton = game.createIconButton("butyes", atlas, tweenManager, this);
		noButton = game.createIconButton("butno", atlas, tweenManager, this);
		backButton = game.createIconButton("butback", game.scene.atlas, tweenManager, this);	
		
		box = new SpriteGridBuilder(atlas.createSprite("yesnobox")).addCenteredColumn(16).addCenteredRow(16).build();
		box.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
		boxBorder = new SpriteGridBuilder(atlas.createSprite("yesnoboxborder")).addCenteredColumn(16).addCenteredRow(16).build();
		// The box is 160 wider than the message, 80 on each side to match the label's x of 80. Its
		// height covers the text, 100 of padding and half a button, because the buttons hang half
		// below the box's bottom edge.
		box.setSize(messageLabel.getWidth()+160, messageLabel.getHeight()+100+(yesButton.getHeight()/2));
		boxBorder.setSize(box.getWidth(), box.getHeight());
		messageLabel.setPosition2(80, 40+(yesButton.getHeight()/2));
		noButton.setPosition2(30, -(noButton.getHeight()/2));
		// The yes button is right-aligned 30 units from the box edge, at the same y as the no
		// button.
		yesButton.setPosition2(box.getWidth()-yesButton.getWidth()-30, noButton.getY());
		
		group.addChild(box);
		group.addChild(boxBorder);
		group.addChild(messageLabel);
		group.addChild(yesButton);
		group.addChild(noButton);
		
		// The whole group is centred using the size it has after all the children are added.
		group.setPosition2((game.designWidth-group.getWidth())/2, (game.designHeight-group.getHeight())/2);
		backButton.setPosition2(20, 20);
		
		background = new PatchItem(atlas.createPatch("smallwhitebox"));
		background.setSize(game.designWidth, game.designHeight);
		// A full-screen patch tinted black at half alpha dims everything behind the dialog.
		background.setColor(0,0,0,0.5f);
		
		yesButton.setFilter(new YesClickListener(this));
		
		noButton.setFilter(new NoClickListener(this));
		backButton.setFilter(new ConfirmDialogBackListener(this));
		
		// Only the three buttons are registered for touches; the box and the overlay take none.
		inputMultiplexer.addActor(yesButton);
		inputMultiplexer.addActor(noButton);
		inputMultiplexer.addActor(backButton);
		
		// Paired with the Event(7, false) sent in onBack.
		game.dispatchEvent(new Event(7, true));
	}

	@Override
	public InputProcessor[] getInputProcessors() {
		return new InputProcessor[]{inputProcessor};
	}
	
	@Override
	public boolean onBack(){
		boolean consume = super.onBack();
		
		if(!consume){
			game.dispatchEvent(new Event(7, false));
			// The dialog closes through current.exitScreen with a pop transition. keepOpen, true
			// by default, becomes the result whenever the base screen did not consume the press.
			current.exitScreen(game.createPopTransition(false));
			return keepOpen;
		}else
			return consume;
	}
	
	@Override
	public void dispose(){
	}

	@Override
	public void render(float delta) {
		
		// The frame is not cleared here. The overlay is drawn first, so the box, the back button
		// and the base actors appear on top of it.
		batch.begin();
		background.draw(batch);
		group.draw(batch);
		backButton.draw(batch);
		
		for(SceneActor child : actors)
			child.draw(batch);

		batch.end();

		tweenManager.update(delta);
		act(delta);
	}
	
	@Override
	public void resize(int width, int height){
		super.resize(width, height);
	}
	
	
}
