package com.TorroNia.BubbleEscape.gameplay;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.TorroNia.entity.GameObject;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/** The level editor and the old level list on desktop with useExternalFiles on (the level files live under F:/ next to the assets). */
public class LevelEditorWindowTest {
	GameRun run;

	@After
	public void tearDown() throws Exception {
		run.call(() -> Gdx.files.absolute("F:").deleteDirectory());
		run.exit();
	}

	static TextButton button(Group group, String text) {
		for (Actor a : group.getChildren()) {
			if (a instanceof TextButton && text.equals(((TextButton) a).getText().toString()))
				return (TextButton) a;
			if (a instanceof Group && button((Group) a, text) != null)
				return button((Group) a, text);
		}
		return null;
	}

	void click(Stage stage, TextButton b) throws Exception {
		run.call(() -> {
			Vector2 c = stage.stageToScreenCoordinates(b.localToStageCoordinates(new Vector2(b.getWidth() / 2, b.getHeight() / 2)));
			Gdx.input.getInputProcessor().touchDown((int) c.x, (int) c.y, 0, 0);
			return Gdx.input.getInputProcessor().touchUp((int) c.x, (int) c.y, 0, 0);
		});
	}

	void tapWorld(LevelEditorScreen ed, GameObject o) throws Exception {
		float x = o.getX() + o.getWidth() / 2, y = o.getY() + o.getHeight() / 2;
		run.drag(ed.camera, x, y, x, y);
	}

	@Test
	public void createPlaceEditSaveCopyAndPaste() throws Exception {
		run = new GameRun(java.nio.file.Files.createTempDirectory("prefs").toFile(), true);
		SeasonSelectorScreen seasons = SeasonSelectWindowTest.open(run);
		LevelSelectScreen levels = LevelSelectWindowTest.openFrom(run, seasons);

		// Create Level writes an empty level file and opens the editor on it
		click(levels.stage, button(levels.stage.getRoot(), "Create Level"));
		LevelEditorScreen ed = run.waitForTop(LevelEditorScreen.class);
		FileHandle file = run.call(() -> Gdx.files.absolute(run.game.getSeasonFilePath(run.game.currentPage)));
		assertEquals("", run.call(file::readString));
		int n = run.call(() -> ed.entities.size());

		// zoom out (Zoom -1) so the toolbox below the stage is in view, then drag a toolbox object onto the stage
		run.tap(ed.alignButton);
		run.tap(ed.zoomOutButton);
		run.tap(ed.zoomOutButton);
		assertEquals(1.2f, run.call(() -> ed.camera.zoom), 0.001f);
		GameObject tool = run.call(() -> (GameObject) ed.toolboxEntities.stream().filter(o -> o instanceof com.TorroNia.BubbleEscape.objects.EscapePoint).findFirst().get());
		float tx = tool.getX() + tool.getWidth() / 2, ty = tool.getY() + tool.getHeight() / 2;
		run.drag(ed.camera, tx, ty, tx + 300, ty + 900);
		assertEquals(n + 1, (int) run.call(() -> ed.entities.size()));
		GameObject placed = run.call(() -> ed.entities.get(ed.entities.size() - 1));
		assertSame(tool.getClass(), placed.getClass());
		assertTrue(placed.getY() > 0);

		// drag it, then Undo Drag puts it back (to the whole units recorded at the press)
		float x = placed.getX(), y = placed.getY();
		run.drag(ed.camera, x + placed.getWidth() / 2, y + placed.getHeight() / 2, x + placed.getWidth() / 2 + 200, y + placed.getHeight() / 2 + 100);
		assertTrue(placed.getX() > x + 150);
		run.tap(ed.undoDragButton);
		assertEquals((int) x, placed.getX(), 0.01f);
		assertEquals((int) y, placed.getY(), 0.01f);
		x = placed.getX();

		// arrow keys move it, R makes them resize; the x field takes typed digits
		run.key(Input.Keys.RIGHT);
		assertEquals(x + 1, placed.getX(), 0.01f);
		run.tap(ed.xField);
		run.key(Input.Keys.NUM_4);
		run.key(Input.Keys.NUM_2);
		assertEquals(42, placed.getX(), 0.01f);
		assertEquals("x:", ed.xField.titleLabel.getText().toString());

		// layer: zI+ raises its z index
		int z = placed.getRepeat();
		run.tap(ed.zoomInStepButton);
		assertEquals(z + 1, placed.getRepeat());

		// align: select the bubble, then the placed object; L puts the object's left edge on the bubble's
		GameObject bubble = run.call(() -> ed.bubble);
		tapWorld(ed, bubble);
		tapWorld(ed, placed);
		run.tap(ed.alignLeftButton);
		assertEquals(bubble.getX(), placed.getX(), 0.01f);

		// Copy (left panel) makes a copy 100 right and up; Delete removes it and Undo Delete brings it back
		java.util.List<GameObject> before = run.call(() -> new java.util.ArrayList<>(ed.entities));
		run.tap(ed.copyButton);
		assertEquals(n + 2, (int) run.call(() -> ed.entities.size()));
		GameObject copy = run.call(() -> ed.entities.stream().filter(e -> !before.contains(e)).findFirst().get());
		assertEquals(placed.getX() + 100, copy.getX(), 0.01f);
		run.tap(ed.deleteButton);
		assertFalse(run.call(() -> ed.entities.contains(copy)));
		run.tap(ed.undoDeleteButton);
		assertTrue(run.call(() -> ed.entities.contains(copy)));

		// Copy JSON / Paste JSON through the system clipboard adds the selection again
		tapWorld(ed, placed);
		run.tap(ed.copyJsonButton);
		run.tap(ed.pasteJsonButton);
		assertEquals(n + 3, (int) run.call(() -> ed.entities.size()));

		// Save writes the level; the file lists every object
		run.tap(ed.saveButton);
		String saved = run.call(file::readString);
		assertTrue(saved, saved.startsWith("{") && saved.contains("b2objects"));
		assertEquals(n + 3, saved.split("\"type\"").length - 1);

		// Cancel needs a double click: back to level select
		run.tap(ed.cancelButton);
		run.tap(ed.cancelButton);
		run.tap(run.waitForTop(LevelSelectScreen.class).backIcon);

		// the old level list: Season select's toggle, then the season, lists its level files; a level
		// button (Edit Level is on) opens the editor on that file
		SeasonSelectorScreen again = run.waitForTop(SeasonSelectorScreen.class);
		run.tap(again.oldSelectorLabel);
		run.tap((com.TorroNia.actor.SceneActor) again.seasonButtons.get(0));
		MainMenuScreen list = run.waitForTop(MainMenuScreen.class);
		String name = run.call(() -> file.nameWithoutExtension());
		assertEquals(java.util.List.of(name), run.call(() -> new java.util.ArrayList<>(run.game.seasonNames)));
		click(list.stage, button(list.stage.getRoot(), name));
		LevelEditorScreen reopened = run.waitForTop(LevelEditorScreen.class);
		assertEquals(n + 3, (int) run.call(() -> reopened.entities.size()));
	}
}
