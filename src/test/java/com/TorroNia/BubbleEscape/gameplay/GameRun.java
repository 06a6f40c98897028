package com.TorroNia.BubbleEscape.gameplay;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.entity.Event;
import com.TorroNia.entity.ScreenBase;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector3;

/**
 * Runs the real game as the desktop start does, in a window (under Xvfb), with its preferences in
 * a fresh folder, and drives it through its own input on the render thread.
 */
class GameRun {
	final BubbleEscapeGame game;
	final java.util.List<Event> hostEvents = new java.util.concurrent.CopyOnWriteArrayList<>();
	final File prefs;
	private final Thread thread;

	GameRun() throws Exception {
		this(Files.createTempDirectory("prefs").toFile());
	}

	GameRun(File prefs) throws Exception {
		this.prefs = prefs;
		game = new BubbleEscapeGame(event -> hostEvents.add(event));
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(960, 540);
		config.setPreferencesConfig(prefs.getAbsolutePath() + "/", FileType.Absolute);
		Gdx.app = null;
		thread = new Thread(() -> new Lwjgl3Application(game, config));
		thread.start();
		waitFor(() -> game.scene != null && game.getScreen() != null);
	}

	<T> T call(Callable<T> job) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(job.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		return result.get(20, TimeUnit.SECONDS);
	}

	ScreenBase top() throws Exception {
		return call(game::getTopScreen);
	}

	/** Waits until the condition holds, checked on the render thread. */
	void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			if (Gdx.app != null && call(condition::getAsBoolean))
				return;
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}

	<S extends ScreenBase> S waitForTop(Class<S> type) throws Exception {
		waitFor(() -> type.isInstance(game.getTopScreen()) && !transitioning());
		return type.cast(top());
	}

	private boolean transitioning() {
		return Gdx.input.getInputProcessor() == null;
	}

	/** A touch down and up at the centre of the actor, in the window's pixels. */
	void tap(SceneActor actor) throws Exception {
		call(() -> {
			Vector3 p = game.camera.project(new Vector3(actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2, 0));
			int x = (int) p.x, y = Gdx.graphics.getHeight() - (int) p.y;
			Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
			Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
			return null;
		});
	}

	void key(int keycode) throws Exception {
		call(() -> {
			Gdx.input.getInputProcessor().keyDown(keycode);
			Gdx.input.getInputProcessor().keyUp(keycode);
			return null;
		});
	}

	void exit() throws Exception {
		Gdx.app.exit();
		thread.join(20000);
	}
}
