/*
 * Shows a modal exit prompt drawn over a half-transparent black overlay, with a message box, Yes
 * and No buttons and a corner back button. loadAssets loads the dialog atlas synchronously and
 * then calls buildUi, which sizes the box from the message and button sizes, centres it and
 * registers the three buttons with one TouchDispatcher. Each button gets a listener: Yes quits the
 * application, while No and back both go through onBack. Event 7 is dispatched with true when the
 * dialog is built and with false when onBack closes it.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.LayeredActor;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.TouchDispatcher;
import com.TorroNia.entity.Event;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;


public class ExitConfirmScreen extends BaseScreen {

    LayeredActor yesButton;
    LayeredActor noButton;
    LayeredActor backButton;
    PatchItem overlay;
    /**
     * Set only by ExitYesListener; releaseResources disposes game.scene only when it is true.
     */
    boolean exitRequested = false;
    ActorGroup dialogGroup;
    LabelActor message;
    SpriteGrid boxImage;
    SpriteGrid borderImage;

    BitmapFont font;

    public ExitConfirmScreen(BubbleEscapeGame game) {
        super(game);
        Gdx.gl.glClearColor(0, 0, 0, 1);
    }

    @Override
    public void loadAssets() {
        assets.load("confirmexit-TexAtlas.atlas", TextureAtlas.class);
        // Blocks until the atlas is loaded, because buildUi reads it straight away.
        assets.finishLoading();
        buildUi();
    }

    @Override
    public boolean isOpaque() {
        return true;
    }

    @Override
    public void buildUi() {

        font = game.scene.font;
        // The font object comes from game.scene, so this scale is set on that instance rather than
        // on a copy made here.
        font.getData().setScale(0.6f);

        dialogGroup = new ActorGroup();
        message = new LabelActor(font, "Are you sure, you want to\nExit this Game?");

        // Long messages are wrapped at 1440 units, which keeps the box inside the design width.
        if(message.getWidth() > 1440)
            message.setWrapWidth(1440);

        atlas = assets.get("confirmexit-TexAtlas.atlas", TextureAtlas.class);

        TouchDispatcher dispatcher = new TouchDispatcher(game.camera);
        // Becomes the screen's only input processor, returned by getInputProcessors.
        inputProcessor = dispatcher;

        yesButton = game.createIconButton("butyes", atlas, tweenManager, this);
        noButton = game.createIconButton("butno", atlas, tweenManager, this);
        // The back button uses the scene atlas, not the dialog atlas.
        backButton = game.createIconButton("butback", game.scene.atlas, tweenManager, this);

        boxImage = new SpriteGridBuilder(atlas.createSprite("yesnobox")).addCenteredColumn(16).addCenteredRow(16)
                .build();

        boxImage.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));

        borderImage = new SpriteGridBuilder(atlas.createSprite("yesnoboxborder")).addCenteredColumn(16).addCenteredRow(16)
                .build();

        // The box is the message plus 80 units of padding on each side, and 100 units plus half a
        // button in height. For example, a 1000x200 message with 120-high buttons gives a 1160x360
        // box.
        boxImage.setSize(message.getWidth() + 160, message.getHeight() + 100 + yesButton.getHeight()/2);
        borderImage.setSize(boxImage.getWidth(), boxImage.getHeight());

        // The message sits above the button row; with 120-high buttons it starts at (80, 100).
        message.setPosition2(80, 40 + yesButton.getHeight()/2);
        // A negative y puts the No button half below the box, straddling its bottom edge.
        noButton.setPosition2(30, -noButton.getHeight()/2);
        // Yes is mirrored 30 units in from the right edge and shares No's y.
        yesButton.setPosition2(boxImage.getWidth() - yesButton.getWidth() - 30, noButton.getY());

        dialogGroup.addChild(boxImage);
        dialogGroup.addChild(borderImage);
        dialogGroup.addChild(message);
        dialogGroup.addChild(yesButton);
        dialogGroup.addChild(noButton);
        // The group is centred using its overall size after all five children are added.
        dialogGroup.setPosition2((game.designWidth - dialogGroup.getWidth()) / 2,
                (game.designHeight - dialogGroup.getHeight()) / 2);

        backButton.setPosition2(20, 20);

        overlay = new PatchItem(atlas.createPatch("smallwhitebox"));
        overlay.setSize(game.designWidth, game.designHeight);
        // Drawn first in render, this tints the whole design area 50% black behind the dialog.
        overlay.setColor(0, 0, 0, 0.5f);

        yesButton.setFilter(new ExitYesListener(this));
        noButton.setFilter(new ExitNoListener(this));
        backButton.setFilter(new ExitConfirmBackListener(this));

        dispatcher.addActor(yesButton);
        dispatcher.addActor(noButton);
        dispatcher.addActor(backButton);

        // event 7: true while this dialog is open
        game.dispatchEvent(new Event(7, true));

    }

    @Override
    public InputProcessor[] getInputProcessors() {
        return new InputProcessor[] { inputProcessor };
    }

    @Override
    public boolean onBack() {
        // Closes the dialog only when the base screen does not handle back itself. This path
        // clears event 7 and pops the screen with a pop transition.
        if (!super.onBack()) {
            game.dispatchEvent(new Event(7, false));
            current.exitScreen(game.createPopTransition(false));
        }

        // Back is always reported as consumed, so it never reaches other handlers.
        return true;
    }

    @Override
    public void releaseResources() {
        if (exitRequested)
            game.scene.dispose();
    }

    @Override
    public void render(float delta) {

        batch.begin();

        // render childs here
        overlay.draw(batch);
        // The overlay is drawn first, then the dialog, the back button and finally any extra
        // actors.
        dialogGroup.draw(batch);
        backButton.draw(batch);

        for (SceneActor actor : actors) {
            actor.draw(batch);
        }

        batch.end();

        // Tweens and actors advance after drawing, so each frame shows the state from the previous
        // step.
        tweenManager.update(delta);
        act(delta);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }
}
