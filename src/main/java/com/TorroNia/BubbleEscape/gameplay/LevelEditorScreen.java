/*
 * Runs a level editor on top of the play screen: level entities and a toolbox of prototype objects
 * are drawn in world space, and button bars and property panels are drawn in screen space with a
 * second batch. The user builds a selection of same-class actors, edits its numbers through text
 * fields (loadField fills an edit buffer, applyField writes it back), clones, deletes, reorders
 * and aligns it. The three undo lists, newest entry first, are shared state read by undo,
 * undoDelete, moveLayer, alignSelected and releaseResources. loadAssets must run before buildUi,
 * which fetches the queued font and atlas, and render then draws the world pass before the
 * controls pass.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.objects.ActorFactory;
import com.TorroNia.BubbleEscape.objects.Cannon;
import com.TorroNia.BubbleEscape.objects.ColoredBox;
import com.TorroNia.BubbleEscape.objects.EscapePoint;
import com.TorroNia.BubbleEscape.objects.LightRod;
import com.TorroNia.BubbleEscape.objects.LineWall;
import com.TorroNia.BubbleEscape.objects.LineWall2;
import com.TorroNia.BubbleEscape.objects.MovingLaser;
import com.TorroNia.BubbleEscape.objects.PhysicsSprite;
import com.TorroNia.BubbleEscape.objects.SpikeTrap;
import com.TorroNia.BubbleEscape.objects.TiledMapActor;
import com.TorroNia.BubbleEscape.objects.TiledWall;
import com.TorroNia.BubbleEscape.objects.TutorialGuide;
import com.TorroNia.BubbleEscape.objects.WheelCutter;
import com.TorroNia.BubbleEscape.objects.AcidDropper;
import com.TorroNia.actor.HitTest;
import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SortOrderComparator;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.actor.TouchDispatcher;
import com.TorroNia.actor.TouchListener;
import com.TorroNia.entity.FlipSpriteEntity;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonValue;
import com.TorroNia.timer.DelayedTask;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Fields such as entities, scoreZone, physicsWorld, camera, timers, theme and assets are not
 * declared here and come from PlayScreen.
 */
public class LevelEditorScreen extends PlayScreen {
	ButtonSet alignTopButton;
	ButtonSet alignVCenterButton;
	ButtonSet alignBottomButton;
	ButtonSet stageButton;
	ButtonSet centerButton;
	ButtonSet insideButton;
	ButtonSet zoomInStepButton;
	ButtonSet zoomOutStepButton;
	ButtonSet alignButton;
	TextPanel percentXField;
	TextPanel gapXField;
	TextPanel percentYField;
	TextPanel gapYField;
	ActorFactory entityCloner;
	TouchDispatcher inputStage;
	TouchDispatcher inputHandler;
	float pendingX;
	float pendingY;
	boolean snapEnabled;
	float dragOffsetX;
	float dragOffsetY;
	PatchItem boundaryPatch;
	PatchItem backgroundPatch;
	SpriteGrid selectionOutline;
	/**
	 * Current selection; selectEntity keeps every actor in it of one class, and null means nothing
	 * is selected, which every editing method here checks except updateCameraBounds.
	 */
	ActorGroup selection;
	TextPanel xField;
	TextPanel yField;
	TextPanel widthField;
	TextPanel heightField;
	TextPanel zIndexField;
	TextPanel editIndexField;
	TextPanel editValueField;
	TextPanel rotationField;
	LabelActor dropPreview;
	LabelActor infoLabel;
	com.TorroNia.actor.ActorGroup leftPanel;
	com.TorroNia.actor.ActorGroup rightPanel;
	SpriteItem textCursor;
	BitmapFont font2;
	TextureAtlas atlas;
	ButtonSet zoomInButton;
	ButtonSet zoomOutButton;
	ButtonSet scrollButton;
	ButtonSet zoomResetButton;
	ButtonSet selectOneButton;
	ButtonSet bordersButton;
	ButtonSet selectOButton;
	ButtonSet copyJsonButton;
	ButtonSet pasteJsonButton;
	ButtonSet resizeButton;
	ButtonSet undoDragButton;
	ButtonSet undoDeleteButton;
	ButtonSet saveButton;
	ButtonSet cancelButton;
	ButtonSet addRemoveButton;
	ButtonSet copyButton;
	ButtonSet deleteButton;
	ButtonSet upButton;
	ButtonSet downButton;
	ButtonSet alignLeftButton;
	ButtonSet alignHCenterButton;
	ButtonSet alignRightButton;
	/**
	 * Inputs to alignSelected: a percent of the free span on each axis plus a fixed gap in units,
	 * edited through fields 8 to 11.
	 */
	float offsetXPercent = 0;
	float offsetXGap = 0;
	float offsetYPercent = 0;
	float offsetYGap = 0;

	/**
	 * Top-bar actors that render draws each frame with the screen-space batch; the two panels are
	 * drawn separately.
	 */
	ArrayList controls = new ArrayList();
	/**
	 * Prototype objects laid out below the stage, each controlled by toolboxListener and destroyed
	 * by releaseResources.
	 */
	ArrayList toolboxEntities = new ArrayList();
	/**
	 * Border sprites kept index-for-index with entities by syncBorders and drawn only while
	 * showBorders is set.
	 */
	ArrayList borderSprites = new ArrayList();
	int buttonSize = 50;
	boolean scrollEnabled = false;
	boolean resizeEnabled = false;
	boolean showToolbox = true;
	boolean templateMode = false;
	boolean centerRelative = false;
	boolean insideAlign = true;
	boolean showBorders = false;
	boolean selectionModified = false;
	int state = 0;
	Vector3 touchPoint = new Vector3();
	/**
	 * Index passed to getValue and applyDepth for the eV field; field 6 changes it.
	 */
	int propertyIndex = 0;
	long lastClickTime = 0;
	/**
	 * Magnitude of the value being typed, with its sign held in valueNegative; loadField fills it
	 * and applyField writes it back.
	 */
	int valueBuffer = 0;
	boolean valueNegative = false;
	/**
	 * Field that updateCameraBounds reloads into the edit buffer after a selection change.
	 */
	int fieldIndex = 0;
	TouchListener entityListener = new CanvasTouchListener(this);
	TouchListener toolboxListener = new DuplicateObjectListener(this);
	DelayedTask undoTimerTask = new ClearTextTask(this);
	
	/**
	 * Three parallel lists, index 0 newest: the moved group, its actor count when recorded, and
	 * its position then. They must always grow and shrink together.
	 */
	ArrayList undoSelections = new ArrayList();
	ArrayList undoIndices = new ArrayList();
	ArrayList undoPositions = new ArrayList();
	

	/**
	 * Draws the controls with the projection copied from game.camera in the constructor, while
	 * super.batch draws the world with this screen's camera.
	 */
	Batch batch;
	public LevelEditorScreen(BubbleEscapeGame game) {
		super(game);
		batch = new SpriteBatch();
		this.batch.setProjectionMatrix(game.camera.combined);
	}
	/**
	 * The two label and patch pairs are the button's unchecked and checked looks; the patch wraps
	 * the label with hSpace on each side and vSpace above and below.
	 */
	public ButtonSet createButton(String text, int hSpace, int vSpace) {
		ButtonSet buttonSet = new ButtonSet(this);
		 buttonSet.primaryLabel = new LabelActor(font2, text);
		 buttonSet.secondaryLabel = new LabelActor(font2, text);
		 buttonSet.primaryLabel.setPosition2(hSpace, vSpace);
		 buttonSet.secondaryLabel.setPosition2(hSpace, vSpace);
		 buttonSet.primaryWidget = new PatchItem(atlas.createPatch("smallwhitebox"));
		 buttonSet.secondaryWidget = new PatchItem(atlas.createPatch("smallwhitebox"));
		 buttonSet.primaryWidget.setColor(0.2f, 0.2f, 0.2f, 0.7f);
		 buttonSet.secondaryWidget.setColor(0, 0.8f, 1.0f, 0.7f);
		 // For a 100 by 40 label with hSpace 20 and vSpace 50 the patch is 140 by 140, and the
		 // label sits at (20, 50) inside it.
		 buttonSet.primaryWidget.setSize(buttonSet.primaryLabel.getWidth() + hSpace + hSpace,
				 buttonSet.primaryLabel.getHeight() + vSpace + vSpace);
		 buttonSet.secondaryWidget.setSize(buttonSet.primaryWidget.getWidth(),
				 buttonSet.primaryWidget.getHeight());
		 
		 // the second pair is shown while the button is checked
		 buttonSet.addToState(buttonSet.primaryWidget, false);
		 buttonSet.addToState(buttonSet.primaryLabel, false);
		 buttonSet.addToState(buttonSet.secondaryWidget, true);
		 buttonSet.addToState(buttonSet.secondaryLabel, true);
		 return buttonSet;
	}
	/**
	 * The panel has a plain look (leftWidget, titleLabel, footerLabel) and a highlighted look
	 * (rightWidget, subtitleLabel, iconLabel), both sized to the same box.
	 */
	public TextPanel createTextBox(String initTitle, int valueLength) {
		TextPanel textPanel = new TextPanel(this);
		textPanel.titleLabel = new LabelActor(font2, initTitle);
		textPanel.subtitleLabel = new LabelActor(font2, initTitle);
		// placeholder digits give the value label its full width before it is cleared
		String str = "";
		for (int i = 0; i < valueLength; i++) {
			str += "9";
		}
		textPanel.footerLabel = new LabelActor(font2, str);
		textPanel.iconLabel = new LabelActor(font2, "");
		// The title sits 15 in and 20 up from the box corner, and the value column starts 10 units
		// right of the title.
		textPanel.titleLabel.setPosition2(15,20);
		textPanel.subtitleLabel.setPosition2(textPanel.titleLabel.getX(), textPanel.titleLabel.getY());
		textPanel.footerLabel.setPosition2(textPanel.titleLabel.getX() +
				 textPanel.titleLabel.getWidth() +10, textPanel.titleLabel.getY());
		// iconLabel takes the value label's place in the highlighted look.
		textPanel.iconLabel.setPosition2(textPanel.footerLabel.getX(), textPanel.footerLabel.getY());
		textPanel.leftWidget = new PatchItem(atlas.createPatch("editortextbox"));
		textPanel.rightWidget = new PatchItem(atlas.createPatch("editortextboxh"));
		// With a 30-wide title and an 80-wide value the box is 150 wide, giving 20 units of margin
		// on each side.
		textPanel.leftWidget.setSize(textPanel.titleLabel.getWidth() + textPanel.footerLabel.getWidth() +40,
				textPanel.footerLabel.getHeight() +40);
		textPanel.rightWidget.setSize(textPanel.leftWidget.getWidth(), 
				textPanel.leftWidget.getHeight());
		// Cleared only after the box size was taken from the placeholder width.
		textPanel.footerLabel.setText("");
		textPanel.addToState(textPanel.leftWidget, false);
		textPanel.addToState(textPanel.titleLabel, false);
		textPanel.addToState(textPanel.footerLabel, false);
		textPanel.addToState(textPanel.rightWidget, true);
		textPanel.addToState(textPanel.subtitleLabel, true);
		textPanel.addToState(textPanel.iconLabel, true);
		return textPanel;
	}
	@Override
	public void loadAssets() {
		assets.load("Noto_Sans_Regular_s57_enkeyboard.fnt", BitmapFont.class);
		assets.load("leveleditor-TexAtlas.atlas", TextureAtlas.class);
		super.loadAssets();
	}

	// copies the chosen property into the edit buffer, keeping its sign apart
	public void loadField(int entryIndex) {
		// With no selection the buffer and its sign keep their last values.
		if (selection != null) {
			// Indexes match the user data numbers set on the fields in buildUi: 0 to 5 are x, y,
			// width, height, repeat and rotation, 6 and 7 the edit index and value, 8 to 11 the
			// alignment percents and gaps. An unknown index leaves the buffer as it was, though
			// the sign below is still reset.
			switch(entryIndex) {
			case 0:
				valueBuffer = (int)selection.getX();
				break;
			case 1:
				valueBuffer = (int)selection.getY();
				break;
			case 2:
				valueBuffer = (int)selection.getWidth();
				break;
			case 3:
				valueBuffer = (int)selection.getHeight();
				break;
			case 4:
				valueBuffer = selection.getRepeat();
				break;
			case 5:
				valueBuffer = (int)selection.getRotation();
				break;
			case 6:
				valueBuffer = propertyIndex;
				break;
			case 7:
				valueBuffer = (int)selection.getValue(propertyIndex);
				break;
			case 8:
				valueBuffer = (int)offsetXPercent;
				break;
			case 9:
				valueBuffer = (int)offsetXGap;
				break;
			case 10:
				valueBuffer = (int)offsetYPercent;
				break;
			case 11:
				valueBuffer = (int)offsetYGap;
				break;
			}
			// The int cast truncates toward zero, so an x of -12.7 gives -12, stored as 12 with
			// valueNegative true.
			if (valueBuffer < 0) {
				valueBuffer = -valueBuffer;
				valueNegative = true;
			}
			else {
				valueNegative = false;
			}
		}
	}

	/**
	 * Pushes a group and position onto the front of the undo history, skipping a repeat of the
	 * newest entry and keeping at most 100 entries.
	 */
	public void recordUndo(ActorGroup group, int x, int y) {
		// A group whose first object has type 3 never enters the history.
		if (group.getBubble(0).type != 3) {
			// An entry equal to the newest one in group, position and actor count is dropped, so
			// repeated calls without a move add nothing.
			if (undoSelections.size() > 0 && group.equals(undoSelections.get(0))) {
				Vector2 vector = (Vector2)undoPositions.get(0);
				if (vector.x == x && vector.y == y &&
						((Integer)undoIndices.get(0)).intValue() == group.size()) {
					return;
				}
			}
			Vector2 vector = new Vector2(x, y);
			undoSelections.add(0, group);
			undoIndices.add(0, Integer.valueOf(group.size()));
			undoPositions.add(0, vector);
			// Removing the last selection first lowers its size to the last index of the other two
			// lists, which still hold one more entry; with 101 entries the call removes index 100
			// from each. The int argument picks ArrayList's remove-by-index overload.
			while(undoSelections.size() > 100) {
				undoSelections.remove(undoSelections.size() -1);
				undoIndices.remove(undoSelections.size());
				undoPositions.remove(undoSelections.size());
			}
		}
	}

	/**
	 * Resets the Select O toggle and its flag to off on every selection change.
	 */
	public void selectEntity(SceneActor object) {
		selectionModified = false;
		selectOButton.setTouchable(selectionModified);
		// With nothing selected, the selection becomes every entity of the clicked object's class;
		// if none match, it stays null.
		if (selection == null) {
			for (SceneActor g : entities) {
				if (g.getClass().equals(object.getClass())) {
					if (selection == null) {
						selection = new ActorGroup(this, g);
					}
					else {
						selection.addActor(g);
					}
				}
			}
		}
		else {
			// With a selection, the clicked object joins it and the group's class switches to the
			// object's class, dropping members of any other class.
			if (!selection.actors.contains(object)) {
				selection.addActor(object);
			}
			selection.actorType = object.getClass();
			// The index steps back after a removal because the following actors shift down; for
			// classes A, B, B with B clicked, index 0 is removed and index 0 is checked again.
			for (int i = 0; i < selection.size(); i++) {
				if (!selection.getActor(i).getClass().equals(object.getClass())) {
					selection.removeActor(i);
					i--;
				}
			}
		}
	}

	/**
	 * Moves the newest undo group's first object directly next to the first object of the next
	 * older, different undo entry in the entities list. Both must exist, share a zIndex and still
	 * be in entities, or a failure message is shown.
	 */
	public void moveLayer(boolean up) {
		int indexA;
		int indexB;
		GameObject bubbleA;
		GameObject bubbleB;
		if (selection != null) {
			
			bubbleA = null;
			bubbleB = null;
			// The scan skips older entries whose first object is the same as A and stops at the
			// first different one.
			if (undoSelections.size() > 0) {
				bubbleA = ((ActorGroup)undoSelections.get(0)).getBubble(0);
				for (int i = 1; i < undoSelections.size(); i++) {
					bubbleB = ((ActorGroup)undoSelections.get(i)).getBubble(0);
					if (bubbleB != null) {
						if (bubbleB.equals(bubbleA)) {
							bubbleB = null;
							continue;
						}
						else {
							break;
						}
					}
				}
			}
			if (bubbleA == null || bubbleB == null) {
				showMessage("Move Up/Down Failed");
				return;
			}
			else if (bubbleA.zIndex != bubbleB.zIndex) {
				showMessage("Move Up/Down Failed");
				return;
			}
			indexA = entities.indexOf(bubbleA);
			indexB = entities.indexOf(bubbleB);
			if (indexA == -1 || indexB == -1) {
				showMessage("Move Up/Down Failed");
				return;
			}
			// With entities [B, X, A], A is removed from index 2, leaving [B, X]; up gives [B, A,
			// X] and down gives [A, B, X]. The decrement is needed only when B came after A.
			entities.remove(indexA);
			if (indexB > indexA) {
				indexB--;
			}
			// Up inserts A directly after B. Down inserts A directly before B, at B's adjusted index.
			if (up) {
				entities.add(indexB + 1, bubbleA);
				showMessage("Succefully Moved Up");
			}
			else {
				entities.add(indexB, bubbleA);
				showMessage("Succefully Moved Down");
			}
		}
	}

	/**
	 * Writes the edit buffer into the property chosen by entryIndex, using the same index map as
	 * loadField, then refreshes every field text.
	 */
	public void applyField(int entryIndex) {
		if (selection != null) {
			// The sign is applied only for the write and undone afterwards, so the buffer keeps
			// holding a magnitude.
			if (valueNegative) {
				valueBuffer = -valueBuffer;
			}
			switch(entryIndex) {
			case 0:
				selection.setX((float)valueBuffer);
				if (showBorders) {
					syncBorders();
				}
				break;
			case 1:
				selection.setY((float)valueBuffer);
				if (showBorders) {
					syncBorders();
				}
				break;
			case 2:
				selection.setWidth((float)valueBuffer);
				if (showBorders) {
					syncBorders();
				}
				break;
			case 3:
				selection.setHeight((float)valueBuffer);
				if (showBorders) {
					syncBorders();
				}
				break;
			case 4:
				// Repeat feeds the sort order, so both the draw list and the touch order are
				// sorted again.
				selection.setRepeat(valueBuffer);
				Collections.sort(entities, new SortOrderComparator());
				inputStage.sortActors();
				break;
			case 5:
				selection.setRotation((float)valueBuffer);
				break;
			case 6:
				propertyIndex = valueBuffer;
				break;
			case 7:
				selection.applyDepth((float)valueBuffer, propertyIndex);
				break;
			case 8:
				// Offset changes re-run alignment at once on the axis they belong to.
				offsetXPercent = valueBuffer;
				alignSelected(true);
				break;
			case 9:
				offsetXGap = valueBuffer;
				alignSelected(true);
				break;
			case 10:
				offsetYPercent = valueBuffer;
				alignSelected(false);
				break;
			case 11:
				offsetYGap = valueBuffer;
				alignSelected(false);
				break;
			}
			if (valueNegative) {
				valueBuffer = -valueBuffer;
			}
			updateFieldTexts();
		}
	}
	/**
	 * Y is recomputed from the new text height so the label stays 20 units below the top of the
	 * design area whatever the number of lines.
	 */
	public void showMessage(String message) {
		infoLabel.setText(message);
		infoLabel.setY(game.designHeight - infoLabel.getHeight() -20);
	}
	// aligns the last dragged group to the previously dragged one, or to the stage in template mode
	public void alignSelected(boolean horizontal) {
		// The moved group is always the newest undo entry; the target is the stage zone in
		// template mode, otherwise the next older undo entry that is a different group, and
		// nothing moves without one.
		ActorGroup aligned = null;
		if (selection != null && selection.getBubble(0).type != 3 &&
				undoSelections.size() > 0) {
			aligned = (ActorGroup)undoSelections.get(0);
			ActorGroup alignTo = null;
			if (templateMode) {
				alignTo = new ActorGroup(this, scoreZone);
			}
			else {
				for (int i = 1; i < undoSelections.size(); i++) {
					alignTo = (ActorGroup)undoSelections.get(i);
					if (alignTo != null) {
						if (alignTo.equals(aligned)) {
							alignTo = null;
							continue;
						}
						else {
							break;
						}
					}
				}
			}
			if (aligned != null && alignTo != null) {
				float constant;
				// Without center mode the percent runs over the free span: inside, 0 puts the left
				// edges flush and 100 the right edges; outside, 0 puts the group just left of the
				// target and 100 just right of it.
				if (horizontal) {
					constant = alignTo.getWidth();
					float var = alignTo.getX();
					if (!centerRelative) {
						if (insideAlign) {
							constant -= aligned.getWidth();
						}
						else {
							constant += aligned.getWidth();
							var -= aligned.getWidth();
						}
					}
					// Target at x 100 with width 200, group width 50, inside, 50 percent and gap
					// 0: the span is 150 and x becomes 175, so the group covers 175 to 225,
					// centered in 100 to 300.
					var = var + constant * offsetXPercent / 100.0f + offsetXGap;
					// In center mode the full target width is used and the group's origin, not its
					// left edge, lands on the computed point.
					aligned.setX(centerRelative ? var - aligned.getOriginX() : var);
				}
				else {
					constant = alignTo.getHeight();
					float var = alignTo.getY();
					if (!centerRelative) {
						if (insideAlign) {
							constant -= aligned.getHeight();
						}
						else {
							constant += aligned.getHeight();
							var -= aligned.getHeight();
						}
					}
					var = var + constant * offsetYPercent / 100.0f + offsetYGap;
					aligned.setY(centerRelative ? var - aligned.getOriginY() : var);
				}
			}
		}
	}
	@Override
	public void buildUi() {
		super.buildUi();
		font2 = assets.get("Noto_Sans_Regular_s57_enkeyboard.fnt", BitmapFont.class);
		atlas = assets.get("leveleditor-TexAtlas.atlas", TextureAtlas.class);
		// inputStage hit-tests world actors through the screen camera; inputHandler hit-tests the
		// controls through game.camera, matching the two draw passes in render.
		inputStage = new TouchDispatcher(camera);
		inputHandler = new EditorInputProcessor(this, game.camera);
		
		alignButton = createButton("Align", buttonSize, buttonSize);
		scrollButton = createButton("Scroll", 20, buttonSize);
		resizeButton = createButton("Resize", 20, buttonSize);
		selectOneButton = createButton("Select\nOne", 20, buttonSize/2);
		undoDragButton = createButton("Undo\nDrag", buttonSize, buttonSize/2);
		undoDeleteButton = createButton("Undo\nDelete", buttonSize, buttonSize/2);
		saveButton = createButton("Save", buttonSize, buttonSize);
		cancelButton = createButton("Cancel", buttonSize, buttonSize);
		addRemoveButton = createButton(" + - ", buttonSize, buttonSize);
		
		infoLabel = new LabelActor(font2, "Info");
		resizeButton.setTouchable(resizeEnabled);
		selectOneButton.setTouchable(false);
		// The align button sits in the top-right corner and each following button is placed 10
		// units to the left of the previous one on the same row.
		alignButton.setPosition2(game.designWidth - alignButton.getWidth(),
				game.designHeight - alignButton.getHeight());
		selectOneButton.setPosition2(alignButton.getX() -selectOneButton.getWidth() -10, alignButton.getY());
		scrollButton.setPosition2(selectOneButton.getX() - scrollButton.getWidth() -10, alignButton.getY());
		resizeButton.setPosition2(scrollButton.getX() - resizeButton.getWidth() -10, alignButton.getY());
		undoDeleteButton.setPosition2(resizeButton.getX() - undoDeleteButton.getWidth() - 10, alignButton.getY());
		undoDragButton.setPosition2(undoDeleteButton.getX() - undoDragButton.getWidth() - 10, alignButton.getY());
		saveButton.setPosition2(0, alignButton.getY());
		cancelButton.setPosition2(saveButton.getX() + saveButton.getWidth() + 10, alignButton.getY());
		infoLabel.setPosition2(cancelButton.getX() + cancelButton.getWidth() + 10,
				game.designHeight - infoLabel.getHeight() - 20);
		// The message wraps before it reaches the Undo Drag button, and showMessage keeps its top
		// edge fixed.
		infoLabel.setWrapWidth(undoDragButton.getX() -infoLabel.getX());
		addRemoveButton.setPosition2(0, alignButton.getY() - addRemoveButton.getHeight() -10);
		controls.add(alignButton);
		controls.add(scrollButton);
		controls.add(selectOneButton);
		controls.add(resizeButton);
		controls.add(undoDragButton);
		controls.add(undoDeleteButton);
		controls.add(saveButton);
		controls.add(cancelButton);
		controls.add(infoLabel);
		controls.add(addRemoveButton);
		inputHandler.addActor(alignButton);
		inputHandler.addActor(selectOneButton);
		inputHandler.addActor(scrollButton);
		inputHandler.addActor(resizeButton);
		inputHandler.addActor(undoDragButton);
		inputHandler.addActor(undoDeleteButton);
		inputHandler.addActor(saveButton);
		inputHandler.addActor(cancelButton);
		inputHandler.addActor(addRemoveButton);
		scrollButton.setInputListener(new ToggleScrollListener(this));
		selectOneButton.setInputListener(new SelectModeListener(this));
		resizeButton.setInputListener(new ToggleResizeListener(this));
		undoDragButton.setClickListener(new ShowNewMenuListener(this));
		undoDeleteButton.setClickListener(new ShowOptionsListener(this));
		saveButton.setClickListener(new SaveFileListener(this));
		cancelButton.setClickListener(new DoubleClickCancelListener(this));
		addRemoveButton.setClickListener(new ToggleVisibilityListener(this));
		alignButton.setClickListener(new DisplayToggleListener(this));
		boundaryPatch = new PatchItem(atlas.createPatch("boundrydraw"));
		// Sized here and again every frame in render.
		boundaryPatch.setSize(scoreZone.getWidth(), scoreZone.getHeight());
		selectionOutline = new SpriteGridBuilder(atlas.createSprite("boundrypatch"))
		.addColumn(7, 4).addRow(7, 4).build();
		backgroundPatch = new PatchItem(atlas.createPatch("smallwhitebox"));
		backgroundPatch.setSize(150, 150);
		backgroundPatch.setColor(0.2f, 0.2f, 0.2f, 1.0f);
		backgroundPatch.setReleaseListener(new VisibilityToggleListener(this));
		inputStage.addActor(backgroundPatch);
		entityCloner = new ActorFactory(theme);
		// The 150 by 150 background sits below and left of the world origin, clear of the stage
		// and toolbox.
		backgroundPatch.setPosition2(-backgroundPatch.getWidth() - 20,
				-backgroundPatch.getHeight() -20);
		// One prototype of each placeable kind; the bubble is built from JSON naming it, and
		// season 1 adds five more kinds.
		JsonValue json = new JsonValue();
		json.putString("name", "bubble");
		FlipSpriteEntity bubble = new FlipSpriteEntity(physicsWorld, atlases, json, theme);
		toolboxEntities.add(bubble);
		toolboxEntities.add(new LineWall(physicsWorld, atlases, "", theme));
		toolboxEntities.add(new LineWall2(physicsWorld, atlases, "", theme));
		toolboxEntities.add(new LightRod(physicsWorld, atlases, "", theme));
		toolboxEntities.add(new Cannon(physicsWorld, atlases, "", theme));
		toolboxEntities.add(new WheelCutter(physicsWorld, atlases, "", theme));
		toolboxEntities.add(new PhysicsSprite(physicsWorld, atlases, "", theme));
		toolboxEntities.add(new EscapePoint(physicsWorld, atlases, "", theme));
		toolboxEntities.add(new ColoredBox(physicsWorld, atlases, "", theme));
		toolboxEntities.add(new TutorialGuide(physicsWorld, atlases, new JsonValue(), theme));
		if (game.getSeasonId() == 1) {
			toolboxEntities.add(new TiledMapActor(physicsWorld, atlases, "{\"name\":\"tilteitbg\"}", theme));
			toolboxEntities.add(new TiledWall(physicsWorld, atlases, "{\"name\":\"tilteitground\"}", theme));
			toolboxEntities.add(new MovingLaser(physicsWorld, atlases, new JsonValue(), theme));
			toolboxEntities.add(new SpikeTrap(physicsWorld, atlases, new JsonValue(), theme));
			toolboxEntities.add(new AcidDropper(physicsWorld, atlases, new JsonValue(), theme));
		}
		// Items are placed in sorted order, which decides how the rows pack.
		Collections.sort(toolboxEntities, new HeightComparator(this));
		// lay the toolbox out in rows below the stage
		for (int i = 0; i < toolboxEntities.size(); i++) {
			GameObject object = (GameObject)toolboxEntities.get(i);
			object.setTouchable(false);
			// The first item's top edge sits 0.1 below y 0, just under the stage.
			if (i == 0) {
				object.setPosition2(0, -object.getHeight() -0.1f);
			}
			else {
				GameObject prev = (GameObject)toolboxEntities.get(i -1);
				// Each next item goes right of the previous one with their top edges aligned. If
				// its left edge passes the stage width it wraps to x 0 with its top at the
				// previous item's bottom: previous at y -50.1 and 50 high, a 30-high item goes to
				// y -30.1 on the row or -80.1 when wrapped.
				object.setPosition2(prev.getX() + prev.getWidth(), prev.getY() +
						prev.getHeight() - object.getHeight());
				if (object.getX() > scoreZone.getWidth()) {
					object.setPosition2(0, prev.getY() -object.getHeight());
				}
			}
			object.setController(toolboxListener);
			inputStage.addActor(object);
		}
		bubble.setTouchable(false);
		// Only each entity's x and y are tested, against the stage grown by 20 units; an object
		// outside is reported on standard output and left in place.
		for (GameObject object : entities) {
			object.setController(entityListener);
			inputStage.addActor(object);
			if (!HitTest.containsPoint(-20, -20, scoreZone.getWidth() +20, scoreZone.getHeight() + 20,
					object.getX(), object.getY()))
			{
				System.out.println(object.getClass().getSimpleName() + " is OutfBounds\n" +
						object.toJson());
			}
		}
		inputStage.sortActors();
		dropPreview = new LabelActor(font2, "");
		deleteButton = createButton(" Delete  ", 20, 20);
		copyButton = createButton("  Copy   ", 20, 20);
		// The font is scaled to 1.2 only while the property boxes are built, so the sizes taken
		// inside createTextBox use the larger glyphs; Delete and Copy were built at 1.0.
		font2.getData().setScale(1.2f);
		xField = createTextBox("x:", 4);
		yField = createTextBox("y:", 4);
		widthField = createTextBox("w:", 4);
		heightField = createTextBox("h:", 4);
		zIndexField = createTextBox("zI:", 3);
		rotationField = createTextBox("rot:", 3);
		editIndexField = createTextBox("eI:", 2);
		editValueField = createTextBox("eV:", 4);
		// These numbers are the entryIndex values that loadField and applyField switch on.
		xField.setUserData(Integer.valueOf(0));
		yField.setUserData(Integer.valueOf(1));
		widthField.setUserData(Integer.valueOf(2));
		heightField.setUserData(Integer.valueOf(3));
		zIndexField.setUserData(Integer.valueOf(4));
		rotationField.setUserData(Integer.valueOf(5));
		editIndexField.setUserData(Integer.valueOf(6));
		editValueField.setUserData(Integer.valueOf(7));
		leftPanel = new com.TorroNia.actor.ActorGroup();
		rightPanel = new com.TorroNia.actor.ActorGroup();
		textCursor = new SpriteItem(atlas.createSprite("textcursor"));
		PatchItem patch = new PatchItem(atlas.createPatch("smallwhitebox"));
		// The left panel stacks upward from Delete at (20, 20), with 20 units between items, and
		// the drop preview label on top.
		deleteButton.setPosition2(20,20);
		copyButton.setPosition2(deleteButton.getX(), deleteButton.getY() + deleteButton.getHeight() + 20);
		editValueField.setPosition2(deleteButton.getX(), copyButton.getY() + copyButton.getHeight()+20);
		editIndexField.setPosition2(deleteButton.getX(), editValueField.getY() + 
				editValueField.getHeight() + 20);
		rotationField.setPosition2(deleteButton.getX(), editIndexField.getY() + editIndexField.getHeight() + 20);
		zIndexField.setPosition2(rotationField.getX(), rotationField.getY() + rotationField.getHeight() + 20);
		heightField.setPosition2(rotationField.getX(), zIndexField.getY() + zIndexField.getHeight() + 20);
		widthField.setPosition2(rotationField.getX(), heightField.getY() + heightField.getHeight() + 20);
		yField.setPosition2(rotationField.getX(), widthField.getY() + widthField.getHeight() + 20);
		xField.setPosition2(rotationField.getX(), yField.getY() + yField.getHeight() + 20);
		dropPreview.setPosition2(rotationField.getX(), xField.getY() + xField.getHeight() + 20);
		// The cursor starts at the right end of the x box, 20 units in and vertically centered.
		textCursor.setPosition2(xField.leftWidget.getX() + xField.leftWidget.getWidth() -20,
				xField.leftWidget.getY() +
				(xField.leftWidget.getHeight() - textCursor.getHeight())/2);
		// The panel background is the property boxes' width plus 20 on each side and reaches 20
		// past the top of the drop preview.
		patch.setSize(widthField.getWidth() + 20 + 20, dropPreview.getY() + dropPreview.getHeight() + 20);
		patch.setColor(0.2f, 0.2f, 0.2f, 0.7f);
		leftPanel.addChild(patch);
		leftPanel.addChild(xField);
		leftPanel.addChild(yField);
		leftPanel.addChild(widthField);
		leftPanel.addChild(heightField);
		leftPanel.addChild(zIndexField);
		leftPanel.addChild(rotationField);
		leftPanel.addChild(editIndexField);
		leftPanel.addChild(editValueField);
		leftPanel.addChild(copyButton);
		leftPanel.addChild(deleteButton);
		leftPanel.addChild(textCursor);
		leftPanel.addChild(dropPreview);
		leftPanel.setInputListener(leftPanel);
		font2.getData().setScale(1.0f);
		inputHandler.addActor(leftPanel);
		// The left panel starts enabled and the right panel disabled.
		leftPanel.setEnabled(true);
		leftPanel.setY(addRemoveButton.getY() - leftPanel.getHeight());
		alignLeftButton = createButton("L", 30, 30);
		alignHCenterButton = createButton("C", 30, 30);
		alignRightButton = createButton("R", 30, 30);
		alignTopButton = createButton("T", 30, 30);
		alignVCenterButton = createButton("C", 30, 30);
		alignBottomButton = createButton("B", 30, 30);
		stageButton = createButton("Stage", 30, 30);
		centerButton = createButton("Center", 30, 30);
		insideButton = createButton("Inside", 30, 30);
		zoomInStepButton = createButton("zI+", 30, 30);
		zoomOutStepButton = createButton("zI-", 30, 30);
		percentXField = createTextBox("%", 2);
		gapXField = createTextBox("xGap", 4);
		percentYField = createTextBox("%", 2);
		gapYField = createTextBox("yGap", 4);
		percentXField.setUserData(Integer.valueOf(8));
		gapXField.setUserData(Integer.valueOf(9));
		percentYField.setUserData(Integer.valueOf(10));
		gapYField.setUserData(Integer.valueOf(11));
		zoomInButton = createButton("Zoom +1", 30, 30);
		zoomResetButton = createButton("0", 30, 30);
		zoomOutButton = createButton("Zoom -1", 30, 30);
		upButton = createButton("Up", 30, 30);
		downButton = createButton("Down", 30, 30);
		bordersButton = createButton("Borders", 30, 30);
		selectOButton = createButton("Select O", 30, 30);
		copyJsonButton = createButton("Copy JSON", 30, 30);
		pasteJsonButton = createButton("Paste JSON", 30, 30);
		// The right panel rows are built from y 0 upward with 5 units between rows, and each row
		// grows to the right with 10 units between items.
		copyJsonButton.setY(0);
		bordersButton.setY(copyJsonButton.getY() + copyJsonButton.getHeight() + 5);
		zoomInButton.setY(bordersButton.getY() + bordersButton.getHeight() + 5);
		upButton.setY(zoomInButton.getY() + zoomInButton.getHeight() + 5);
		stageButton.setY(upButton.getY() + upButton.getHeight() + 5);
		alignTopButton.setY(stageButton.getY() + stageButton.getHeight() + 5);
		alignLeftButton.setY(alignTopButton.getY() + alignTopButton.getHeight() + 5);
		pasteJsonButton.setPosition2(copyJsonButton.getX() + copyJsonButton.getWidth() + 10,
				copyJsonButton.getY());
		selectOButton.setPosition2(bordersButton.getX() + bordersButton.getWidth()+ 10,
				bordersButton.getY());
		alignHCenterButton.setPosition2(alignLeftButton.getX() + alignLeftButton.getWidth() + 10, 
				alignLeftButton.getY());
		alignRightButton.setPosition2(alignHCenterButton.getX() + alignHCenterButton.getWidth() + 10, 
				alignLeftButton.getY());
		percentXField.setPosition2(alignRightButton.getX() + alignRightButton.getWidth() + 10, 
				alignLeftButton.getY());
		gapXField.setPosition2(percentXField.getX() + percentXField.getWidth() + 10, 
				alignLeftButton.getY());
		alignVCenterButton.setPosition2(alignTopButton.getX() + alignTopButton.getWidth() + 10,
				alignTopButton.getY());
		alignBottomButton.setPosition2(alignVCenterButton.getX() + alignVCenterButton.getWidth() + 10, 
				alignTopButton.getY());
		percentYField.setPosition2(alignBottomButton.getX() + alignBottomButton.getWidth() + 10, 
				alignTopButton.getY());
		gapYField.setPosition2(percentYField.getX() + percentYField.getWidth() + 10, 
				alignTopButton.getY());
		centerButton.setPosition2(stageButton.getX() + stageButton.getWidth() + 10,
				stageButton.getY());
		insideButton.setPosition2(centerButton.getX() + centerButton.getWidth() + 10,
				stageButton.getY());
		downButton.setPosition2(upButton.getX() + upButton.getWidth() + 10,
				upButton.getY());
		zoomInStepButton.setPosition2(downButton.getX() + downButton.getWidth() + 10,
				upButton.getY());
		zoomOutStepButton.setPosition2(zoomInStepButton.getX() + zoomInStepButton.getWidth() + 10,
				upButton.getY());
		zoomResetButton.setPosition2(zoomInButton.getX() + zoomInButton.getWidth() + 10,
				zoomInButton.getY());
		zoomOutButton.setPosition2(zoomResetButton.getX() + zoomResetButton.getWidth() + 10,
				zoomInButton.getY());
		patch = new PatchItem(atlas.createPatch("smallwhitebox"));
		patch.setColor(0.2f, 0.2f, 0.2f, 0.7f);
		rightPanel.addChild(patch);
		rightPanel.addChild(alignLeftButton);
		rightPanel.addChild(alignHCenterButton);
		rightPanel.addChild(alignRightButton);
		rightPanel.addChild(alignTopButton);
		rightPanel.addChild(alignVCenterButton);
		rightPanel.addChild(alignBottomButton);
		rightPanel.addChild(stageButton);
		rightPanel.addChild(centerButton);
		rightPanel.addChild(insideButton);
		rightPanel.addChild(zoomInStepButton);
		rightPanel.addChild(zoomOutStepButton);
		rightPanel.addChild(percentXField);
		rightPanel.addChild(gapXField);
		rightPanel.addChild(percentYField);
		rightPanel.addChild(gapYField);
		rightPanel.addChild(zoomInButton);
		rightPanel.addChild(zoomResetButton);
		rightPanel.addChild(zoomOutButton);
		rightPanel.addChild(upButton);
		rightPanel.addChild(downButton);
		rightPanel.addChild(bordersButton);
		rightPanel.addChild(selectOButton);
		rightPanel.addChild(copyJsonButton);
		rightPanel.addChild(pasteJsonButton);
		// The background grows the panel bounds by 10 on every side and is shifted by -10 so it
		// covers them.
		patch.setSize(rightPanel.getWidth() +10 +10, rightPanel.getHeight() + 10 +10);
		patch.setPosition2(-10,-10);
		// The panel is right-aligned 10 units from the edge and sits 10 units below the align
		// button.
		rightPanel.setPosition2(game.designWidth - rightPanel.getWidth() - 10,
				alignButton.getY() - rightPanel.getHeight()-10);
		rightPanel.setInputListener(rightPanel);
		inputHandler.addActor(rightPanel);
		rightPanel.setEnabled(false);
		// One listener serves all twelve fields; only their user data numbers tell them apart.
		TextFieldTouchListener touchListener = new TextFieldTouchListener(this);
		xField.setInputListener(touchListener);
		yField.setInputListener(touchListener);
		widthField.setInputListener(touchListener);
		heightField.setInputListener(touchListener);
		zIndexField.setInputListener(touchListener);
		rotationField.setInputListener(touchListener);
		editIndexField.setInputListener(touchListener);
		editValueField.setInputListener(touchListener);
		percentXField.setInputListener(touchListener);
		gapXField.setInputListener(touchListener);
		percentYField.setInputListener(touchListener);
		gapYField.setInputListener(touchListener);
		deleteButton.setClickListener(new ScreenResetListener(this));
		copyButton.setClickListener(new ScreenRefreshListener(this));
		upButton.setClickListener(new ShowPanelListener(this));
		downButton.setClickListener(new HidePanelListener(this));
		zoomInButton.setClickListener(new ZoomOutListener(this));
		zoomOutButton.setClickListener(new ZoomInListener(this));
		zoomResetButton.setClickListener(new ResetCameraListener(this));
		zoomInStepButton.setClickListener(new IncrementLayerListener(this));
		zoomOutStepButton.setClickListener(new DecrementLayerListener(this));
		// Each toggle button starts in the state of the flag it switches.
		stageButton.setTouchable(templateMode);
		stageButton.setInputListener(new ToggleTemplateModeListener(this));
		centerButton.setTouchable(centerRelative);
		centerButton.setInputListener(new ToggleCenterRelativeListener(this));
		insideButton.setTouchable(insideAlign);
		insideButton.setInputListener(new ToggleInsideAlignListener(this));
		alignLeftButton.setClickListener(new AlignLeftListener(this));
		alignHCenterButton.setClickListener(new AlignHCenterListener(this));
		alignRightButton.setClickListener(new AlignRightListener(this));
		alignTopButton.setClickListener(new AlignTopListener(this));
		alignVCenterButton.setClickListener(new AlignVCenterListener(this));
		alignBottomButton.setClickListener(new AlignBottomListener(this));
		bordersButton.setInputListener(new ToggleBordersListener(this));
		selectOButton.setInputListener(new ToggleSelectModeListener(this));
		copyJsonButton.setClickListener(new CopyJsonListener(this));
        pasteJsonButton.setClickListener(new PasteObjectsListener(this));
		physicsWorld.setContactListener(new EditorContactListener(this));
	}
	@Override
	public InputProcessor[] getInputProcessors() {
		// The controls dispatcher comes before the world dispatcher in the returned array.
		return new InputProcessor[] {inputHandler, inputStage};
	}
	@Override
	public boolean onBack() {
		// Returns true without doing anything else.
		return true;
	}
	@Override
	public void releaseResources() {
		// Toolbox prototypes are destroyed here because they never enter entities.
		for (GameObject object : (ArrayList<GameObject>)toolboxEntities) {
			object.destroy();
		}
		toolboxEntities.clear();
		// Undo groups can hold objects no longer in entities, and only these references reach
		// them. Those are disposed once each before the lists are cleared.
		ArrayList destroyed = new ArrayList();
		for (ActorGroup group : (ArrayList<ActorGroup>)undoSelections) {
			for (int i = 0; i < group.size(); i++) {
				GameObject object = group.getBubble(i);
				// Objects still in entities are left to the inherited cleanup, and the destroyed
				// list stops an object held by several undo groups from being destroyed twice.
				if (!entities.contains(object) && !destroyed.contains(object)) {
					destroyed.add(object);
					object.destroy();
				}
			}
		}
		undoSelections.clear();
		undoIndices.clear();
		undoPositions.clear();
		super.releaseResources();
		// Disposes the controls batch this class created in its constructor.
		if (batch != null) {
			batch.dispose();
		}
	}
	/**
	 * Removes the selected objects from the touch list and from entities without destroying them,
	 * so any undo group still holding them lets undoDelete restore them.
	 */
	public void deleteSelected() {
		if (selection != null) {
			boolean deleted = false;
			GameObject object;
			for (int i = 0; i < selection.size(); i++) {
				object = selection.getBubble(i);
				// these object types are never deleted
				switch(object.type) {
				case 0:
				case 3:
				case 4:
					continue;
					default:
						inputStage.removeActor(object);
						entities.remove(object);
						deleted = true;
						break;
				}
			}
			// The selection is cleared only when at least one object was removed; a selection made
			// only of protected types stays selected.
			if (deleted) {
				selection = null;
			}
		}
	}
	/**
	 * Clones each copyable selected object 100 units right and up, then selects the group of
	 * clones and records it for undo.
	 */
	public void followBubble() {
		if (selection != null) {
			ActorGroup clones = null;
			int i = 0;
			while (i < selection.size()) {
				GameObject object = selection.getBubble(i);
				GameObject clone;
				// these object types are never copied
				switch(object.type) {
				case 0:
				case 3:
				case 4:
					clone = null;
					break;
					default:
						clone = entityCloner.copy(object);
						clone.setPosition2(clone.getX() + 100, clone.getY() +100);
						clone.setController(entityListener);
						// The clone goes to the front of the touch list before sorting, and
						// entities is sorted again so draw order follows the sort comparator.
						inputStage.actors.add(0, clone);
						entities.add(clone);
						inputStage.sortActors();
						Collections.sort(entities, new SortOrderComparator());
						// During the loop the selection is still the original group, so the label
						// and fields show it until the clones replace it below.
						updateCameraBounds();
						break;
				}
				if (clone != null) {
					if (clones == null) {
						clones = new ActorGroup(this, clone);
					}
					else {
						clones.addActor(clone);
					}
				}
				i++;
			}
			if (clones != null) {
				selection = clones;
				recordUndo(selection, (int)selection.getX(), (int)selection.getY());
			}
		}
	}
	/**
	 * Needs a non-null selection. A single actor shows its class name in the drop preview, more
	 * than one shows the group class name; the current field is then reloaded into the edit
	 * buffer.
	 */
	public void updateCameraBounds() {
		if (selection.size() == 1) {
			dropPreview.setText(selection.getActor(0).getClass().getSimpleName());
		}
		else {
			dropPreview.setText(selection.getClass().getSimpleName());
		}
		updateFieldTexts();
		loadField(fieldIndex);
	}
	public void updateFieldTexts() {
		
		// With no selection the fields keep their old text.
		if (selection != null) {
			xField.setText("" + (int)selection.getX());
			yField.setText("" + (int)selection.getY());
			widthField.setText("" + (int)selection.getWidth());
			heightField.setText("" + (int)selection.getHeight());
			zIndexField.setText("" + selection.getRepeat());
			rotationField.setText("" + (int)selection.getRotation());
			editIndexField.setText("" + propertyIndex);
			editValueField.setText("" + (int)selection.getValue(propertyIndex));
			percentXField.setText("" + (int)offsetXPercent);
			gapXField.setText("" + (int)offsetXGap);
			percentYField.setText("" + (int)offsetYPercent);
			gapYField.setText("" + (int)offsetYGap);
		}
	}
	public void restartUndoTimer() {
		// Removing first keeps a single pending task, so it fires 5 seconds after the latest
		// message.
		timers.remove(undoTimerTask);
		timers.addDelayed(undoTimerTask, 5.0f);
	}
	/**
	 * Pops the newest undo entry: drops actors added since it was recorded, moves the group back
	 * to the recorded position and selects it.
	 */
	public void undo() {
		Vector2 vector;
		ActorGroup group;
		if (undoSelections.size() > 0) {
			group = (ActorGroup)undoSelections.get(0);
			// With 3 actors recorded and 5 now, the last two are removed from the group.
			while (group.size() > ((Integer)undoIndices.get(0)).intValue()) {
				group.removeActor(group.size() -1);
			}
			vector = ((Vector2)undoPositions.get(0));
			// The message is built before the move, so a group at 340x200 recorded at 300x200
			// reads 340x200 to 300x200.
			showMessage("Undone Drag\n" +
					group.getClass().getSimpleName() + "\n" + (int)group.getX()
					+ "x" + (int)group.getY() + " to\n" +
					(int)vector.x + "x" + (int)vector.y);
			restartUndoTimer();
			group.setPosition2(vector.x, vector.y);
			selection = group;
			updateFieldTexts();
			undoSelections.remove(0);
			undoIndices.remove(0);
			undoPositions.remove(0);
		}
		else {
			showMessage("Nothing to Undo");
			restartUndoTimer();
		}
	}
	/**
	 * Restores one object per call: the first one, scanning from the newest undo group, that is no
	 * longer in entities. The undo entry itself stays in the history.
	 */
	public void undoDelete() {
		if (undoSelections.size() > 0) {
			ActorGroup group;
			GameObject object;
			for (int j = 0; j < undoSelections.size(); j++) {
				group = (ActorGroup)undoSelections.get(j);
				for (int i = 0; i < group.size(); i++) {
					object = group.getBubble(i);
					if (!entities.contains(object)) {
						inputStage.addActor(object);
						entities.add(object);
						inputStage.sortActors();
						Collections.sort(entities, new SortOrderComparator());
						showMessage("Undone Delete " + object.getClass().getSimpleName());
						restartUndoTimer();
						return;
					}
				}
			}
		}
		showMessage("Nothing to Undo Delete");
		restartUndoTimer();
	}
	// keeps one border sprite per entity, matching its position and size
	public void syncBorders() {
		GameObject entity;
		SceneActor sprite;
		// Sprites are matched to entities by index only, so after a reorder the existing sprites
		// are moved and resized rather than replaced.
		for (int i = 0; i < entities.size(); i++) {
			entity = entities.get(i);
			if (i >= borderSprites.size()) {
				// New border sprites use slice lines at 13, 14, 26 and 27 on both axes.
				sprite = new SpriteGrid(atlas.createSprite("borderEdit"),
						new int[] {13,14,26,27}, new int[] {13,14,26,27});
				borderSprites.add(sprite);
				sprite.setPosition2(entity.getX(), entity.getY());
				sprite.setSize(entity.getWidth(), entity.getHeight());
			}
			else {
				sprite = (SceneActor)borderSprites.get(i);
				if (sprite.getX() != entity.getX() || sprite.getY() != entity.getY()) {
					sprite.setPosition2(entity.getX(), entity.getY());
				}
				if (sprite.getWidth() != entity.getWidth() || sprite.getHeight() != entity.getHeight()) {
					sprite.setSize(entity.getWidth(), entity.getHeight());
				}
			}
		}
		// Extra sprites from deleted entities are dropped from the end.
		while (borderSprites.size() > entities.size()) {
			borderSprites.remove(borderSprites.size() -1);
		}
	}
	@Override
	public void render(float delta) {
		deltaTime = delta;
		// PlayScreen's batch draws the world; this class's own batch draws the controls.
		Batch worldBatch = super.batch;
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The world keeps stepping in the editor, with 10 and 4 as the last two step arguments.
		physicsWorld.step(timeStepSeconds, 10, 4);
		// tell the SpriteBatch to render in the 
		// coordinate system specified by the camera.
		worldBatch.setProjectionMatrix(camera.combined);
		worldBatch.begin();
		// Draw order, back to front: background, toolbox, entities, borders, selection outline,
		// stage boundary.
		backgroundPatch.draw(worldBatch);
		if (showToolbox) {
			for (GameObject e : (ArrayList<GameObject>)toolboxEntities) {
				e.draw(worldBatch);
			}
		}
		for (GameObject e : entities) {
			e.draw(worldBatch);
		}
		if (showBorders) {
			for (SceneActor s : (ArrayList<SceneActor>)borderSprites) {
				s.draw(worldBatch);
			}
		}
		if (selection != null) {
			selectionOutline.setPosition2(selection.getX(), selection.getY());
			selectionOutline.setSize(selection.getWidth(), selection.getHeight());
			// Origin and rotation are copied only when the rotation differs, so an origin change
			// alone does not reach the outline until the rotation changes.
			if (selectionOutline.getRotation() != selection.getRotation()) {
				selectionOutline.setOrigin(selection.getOriginX(), selection.getOriginY());
				selectionOutline.setRotation(selection.getRotation());
			}
			selectionOutline.draw(worldBatch);
		}
		boundaryPatch.setSize(scoreZone.getWidth(), scoreZone.getHeight());
		boundaryPatch.draw(worldBatch);
		worldBatch.end();
		// Controls are drawn after the world so they always sit on top of it.
		batch.begin();
		for (SceneActor sceneActor : (ArrayList<SceneActor>)controls) {
			sceneActor.draw(batch);
		}
		if (rightPanel.isVisible()) {
			rightPanel.draw(batch);
		}
		if (leftPanel.isVisible()) {
			leftPanel.draw(batch);
		}
		batch.end();
		// Timers and actions advance after drawing, so their changes show on the next frame.
		timers.update(deltaTime);
		act(deltaTime);
	}
}
