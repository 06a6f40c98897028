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
		this(prefs, false);
	}

	/** useExternalFiles set before the window opens, as DesktopLauncher's "editor" argument sets it. */
	GameRun(File prefs, boolean useExternalFiles) throws Exception {
		this.prefs = prefs;
		game = new BubbleEscapeGame(event -> hostEvents.add(event));
		game.useExternalFiles = useExternalFiles;
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(960, 540);
		config.setForegroundFPS(60); // the frame rate the game's steps are made for, also where Xvfb has no vsync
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

	/** A touch down at the centre of the actor, moved sideways by dx window pixels in ten steps (a frame apart), then up. */
	void drag(SceneActor actor, int dx) throws Exception {
		int[] at = call(() -> {
			Vector3 p = game.camera.project(new Vector3(actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2, 0));
			Gdx.input.getInputProcessor().touchDown((int) p.x, Gdx.graphics.getHeight() - (int) p.y, 0, 0);
			return new int[] { (int) p.x, Gdx.graphics.getHeight() - (int) p.y };
		});
		for (int i = 1; i <= 10; i++) {
			int x = at[0] + dx * i / 10;
			call(() -> Gdx.input.getInputProcessor().touchDragged(x, at[1], 0));
		}
		call(() -> Gdx.input.getInputProcessor().touchUp(at[0] + dx, at[1], 0, 0));
	}

	/** A touch down at the centre of the actor, moved in ten steps (a frame apart) to (x, y) in design units, then up there. */
	void dragTo(SceneActor actor, float x, float y) throws Exception {
		float[] from = call(() -> new float[] { actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2 });
		drag(game.camera, from[0], from[1], x, y);
	}

	/** A touch down at (fromX, fromY), moved in ten steps (a frame apart) to (toX, toY), then up there; in the camera's world units. */
	void drag(com.badlogic.gdx.graphics.OrthographicCamera camera, float fromX, float fromY, float toX, float toY) throws Exception {
		for (int i = 0; i <= 11; i++) {
			int step = i;
			call(() -> {
				int s = Math.min(step, 10);
				Vector3 p = camera.project(new Vector3(fromX + (toX - fromX) * s / 10, fromY + (toY - fromY) * s / 10, 0));
				int px = Math.round(p.x), py = Gdx.graphics.getHeight() - Math.round(p.y);
				if (step == 0)
					return Gdx.input.getInputProcessor().touchDown(px, py, 0, 0);
				if (step == 11)
					return Gdx.input.getInputProcessor().touchUp(px, py, 0, 0);
				return Gdx.input.getInputProcessor().touchDragged(px, py, 0);
			});
		}
	}

	void key(int keycode) throws Exception {
		call(() -> {
			Gdx.input.getInputProcessor().keyDown(keycode);
			Gdx.input.getInputProcessor().keyUp(keycode);
			return null;
		});
	}

	/**
	 * Presses (down) or releases a key as the window reports it: through the GLFW key callback of
	 * the window's input, so Gdx.input.isKeyPressed sees it held until released. glfwKey is a
	 * GLFW key code (org.lwjgl.glfw.GLFW.GLFW_KEY_*).
	 */
	void hold(int glfwKey, boolean down) throws Exception {
		call(() -> {
			java.lang.reflect.Field f = Gdx.input.getClass().getDeclaredField("keyCallback");
			f.setAccessible(true);
			long window = ((com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics) Gdx.graphics).getWindow().getWindowHandle();
			((org.lwjgl.glfw.GLFWKeyCallback) f.get(Gdx.input)).invoke(window, glfwKey, 0,
					down ? org.lwjgl.glfw.GLFW.GLFW_PRESS : org.lwjgl.glfw.GLFW.GLFW_RELEASE, 0);
			return null;
		});
	}

	/** A fresh preferences folder whose settings file (TorroNia_BE_File1_SAI) holds the given keys and values. */
	static File prefsWith(String... keyValues) throws Exception {
		File dir = Files.createTempDirectory("prefs").toFile();
		write(dir, "TorroNia_BE_File1_SAI", keyValues);
		return dir;
	}

	/** Writes the preferences file name in dir, as the desktop backend stores it, with the given keys and values. */
	static void write(File dir, String name, String... keyValues) throws Exception {
		java.util.Properties p = new java.util.Properties();
		for (int i = 0; i < keyValues.length; i += 2)
			p.setProperty(keyValues[i], keyValues[i + 1]);
		try (java.io.OutputStream out = new java.io.FileOutputStream(new File(dir, name))) {
			p.storeToXML(out, null);
		}
	}

	/** From now on, records the URIs the game hands to Gdx.net.openURI (and opens none). */
	java.util.List<String> recordUris() throws Exception {
		java.util.List<String> uris = new java.util.concurrent.CopyOnWriteArrayList<>();
		call(() -> {
			com.badlogic.gdx.Net net = Gdx.net;
			Gdx.net = (com.badlogic.gdx.Net) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { com.badlogic.gdx.Net.class }, (proxy, method, args) -> {
						if (!method.getName().equals("openURI"))
							return method.invoke(net, args);
						uris.add((String) args[0]);
						return true;
					});
			return null;
		});
		return uris;
	}

	/** Waits until the game has quit by itself (its loop ended). */
	boolean ended() throws Exception {
		thread.join(20000);
		return !thread.isAlive();
	}

	void exit() throws Exception {
		Gdx.app.exit();
		thread.join(20000);
	}
}
