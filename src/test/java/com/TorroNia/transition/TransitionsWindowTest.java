package com.TorroNia.transition;

import static org.junit.Assert.*;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.TorroNia.entity.TransitionListener;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.ScreenUtils;

/**
 * Each transition, made as the game makes it, drawn at a few points between 0 and 1 in a window:
 * the old screen is red (A), the new one blue (B). A row of five samples reads left to right (across)
 * or top to bottom (down): A, B, a or b (shaded darker), m (a mix of both), . (neither). Where the
 * old screen itself moves, it is drawn as halves: red on the left, green (.) on the right.
 */
public class TransitionsWindowTest {
	static Thread thread;
	static SpriteBatch batch;
	static Texture a, b, halves;

	@BeforeClass
	public static void openWindow() throws Exception {
		CountDownLatch ready = new CountDownLatch(1);
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(320, 240);
		Gdx.app = null;
		thread = new Thread(() -> new Lwjgl3Application(new ApplicationAdapter() {
			@Override
			public void create() {
				batch = new SpriteBatch();
				a = solid(0xff0000ff, 0xff0000ff);
				b = solid(0x0000ffff, 0x0000ffff);
				halves = solid(0xff0000ff, 0x00ff00ff);
				ready.countDown();
			}
		}, config));
		thread.start();
		assertTrue(ready.await(30, TimeUnit.SECONDS));
	}

	@AfterClass
	public static void closeWindow() throws Exception {
		Gdx.app.exit();
		thread.join(20000);
	}

	/** A screen-sized texture, its left half one colour and its right half another. */
	static Texture solid(int left, int right) {
		int w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
		Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		pixmap.setColor(left);
		pixmap.fill();
		pixmap.setColor(right);
		pixmap.fillRectangle(w / 2, 0, w - w / 2, h);
		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		return texture;
	}

	static <T> T call(Callable<T> job) throws Exception {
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

	/** renderBlend(old, b, t), then the samples across the middle and down the middle: "across|down". */
	static String blend(TransitionListener transition, Texture old, float t) throws Exception {
		return call(() -> {
			clear();
			transition.renderBlend(batch, old, b, t);
			return samples();
		});
	}

	static String blend(TransitionListener transition, float t) throws Exception {
		return blend(transition, a, t);
	}

	/** The old screen drawn, then renderFrame(b, t) over it, as a push (t 0 to 1) or pop (1 to 0) does. */
	static String frame(TransitionListener transition, float t) throws Exception {
		return call(() -> {
			clear();
			batch.begin();
			batch.draw(a, 0, 0);
			batch.end();
			transition.renderFrame(batch, b, t);
			return samples();
		});
	}

	static void clear() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	static String samples() {
		int w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
		StringBuilder s = new StringBuilder();
		for (float f = 0.1f; f < 1; f += 0.2f)
			s.append(sample((int) (f * w), h / 2));
		s.append('|');
		for (float f = 0.1f; f < 1; f += 0.2f)
			s.append(sample(w / 2, (int) ((1 - f) * h)));
		return s.toString();
	}

	static char sample(int x, int y) {
		byte[] p = ScreenUtils.getFrameBufferPixels(x, y, 1, 1, false);
		int red = p[0] & 0xff, blue = p[2] & 0xff;
		return red > 38 && blue > 38 ? 'm' : red > 150 ? 'A' : red > 38 ? 'a' : blue > 150 ? 'B' : blue > 38 ? 'b' : '.';
	}

	static final String OLD = "AAAAA|AAAAA", NEW = "BBBBB|BBBBB";

	@Test
	public void fadeMixesTheScreens() throws Exception {
		TransitionListener fade = FadeTransition.create(0.5f);
		assertEquals(OLD, blend(fade, 0));
		assertEquals("mmmmm|mmmmm", blend(fade, 0.5f));
		assertEquals(NEW, blend(fade, 1));
		assertEquals(OLD, frame(fade, 0));
		assertEquals("mmmmm|mmmmm", frame(fade, 0.5f));
		assertEquals(NEW, frame(fade, 1));
	}

	/** createTransition's panel: forward the new screen comes in from the right, back the old one goes off to the right. */
	@Test
	public void panelSlidesOverOrUncovers() throws Exception {
		TransitionListener forward = PanelTransition.create(0.5f, true, true, true, Interpolation.pow2);
		TransitionListener back = PanelTransition.create(0.5f, false, false, true, Interpolation.pow2);
		assertEquals(OLD, blend(forward, 0));
		assertEquals("AAABB|AAAAA", blend(forward, 0.4f));
		assertEquals(NEW, blend(forward, 1));
		assertEquals(OLD, blend(back, 0));
		assertEquals("BBAA.|AAAAA", blend(back, halves, 0.4f));
		assertEquals(NEW, blend(back, 1));
		// createPopTransition's panel, pushed in from the right.
		TransitionListener pop = PanelTransition.create(0, 3.0f);
		assertEquals(OLD, frame(pop, 0));
		assertEquals("AAAAB|AAAAA", frame(pop, 0.4f));
		assertEquals(NEW, frame(pop, 1));
	}

	/** The level editor's slide: the old screen swings out to the left; a pop's slide comes in from the top. */
	@Test
	public void slideMovesOneScreenOverTheOther() throws Exception {
		TransitionListener out = Transitions.create(0.5f, SlideTransition.LEFT, true, Interpolation.swingOut);
		assertEquals(OLD, blend(out, 0));
		assertEquals("...BB|.....", blend(out, halves, 0.1f));
		assertEquals(NEW, blend(out, 1));
		TransitionListener in = SlideTransition.create(0.4f, SlideTransition.DOWN, Interpolation.pow2Out);
		assertEquals(OLD, blend(in, 0));
		assertEquals("AAAAA|BBAAA", blend(in, 0.25f));
		assertEquals(NEW, blend(in, 1));
		assertEquals(OLD, frame(in, 0));
		assertEquals("AAAAA|BBAAA", frame(in, 0.25f));
		assertEquals(NEW, frame(in, 1));
	}

	@Test
	public void pushMovesBothScreens() throws Exception {
		TransitionListener left = PushTransition.create(0.5f, SlideTransition.LEFT, Interpolation.pow2Out);
		TransitionListener down = PushTransition.create(0.3f, SlideTransition.DOWN, Interpolation.pow2Out);
		assertEquals(OLD, blend(left, 0));
		assertEquals("...BB|.....", blend(left, halves, 0.25f));
		assertEquals(NEW, blend(left, 1));
		assertEquals("BBAAA|AAAAA", blend(PushTransition.create(0.5f, SlideTransition.RIGHT, Interpolation.pow2Out), 0.25f));
		assertEquals(OLD, blend(down, 0));
		assertEquals("AAAAA|BBAAA", blend(down, 0.25f));
		assertEquals(NEW, blend(down, 1));
		assertEquals(OLD, frame(left, 0));
		assertEquals("AAABB|AAAAA", frame(left, 0.25f));
		assertEquals(NEW, frame(left, 1));
	}

	/** createSimpleTransition's wipes: down going forward, up going back. */
	@Test
	public void spriteWipesDownOrUp() throws Exception {
		TransitionListener down = SpriteTransition.create(0.6f, SlideTransition.DOWN, 0.4f, 0.0f).setInterpolation(Interpolation.pow2);
		TransitionListener up = SpriteTransition.create(0.6f, SlideTransition.UP, 0.4f, 0.0f).setInterpolation(Interpolation.pow2);
		assertEquals(OLD, blend(down, 0));
		assertEquals("AAAAA|bbAAA", blend(down, 0.4f));
		assertEquals(NEW, blend(down, 1));
		assertEquals(OLD, blend(up, 0));
		assertEquals("AAAAA|AAAbb", blend(up, 0.4f));
		assertEquals(NEW, blend(up, 1));
		assertEquals(OLD, frame(down, 0));
		assertEquals("AAAAA|bbAAA", frame(down, 0.4f));
		assertEquals(NEW, frame(down, 1));
	}

	/** Forward the new screen grows over the old one, back the old one shrinks away over the new one. */
	@Test
	public void zoomGrowsOrShrinksAScreen() throws Exception {
		TransitionListener in = ZoomTransition.create(0.5f, 0.5f, 0.3f, true, Interpolation.pow2Out);
		TransitionListener out = ZoomTransition.create(0.5f, 0.5f, 0.3f, false, Interpolation.pow2Out);
		assertEquals(OLD, blend(in, 0));
		assertEquals("AmmmA|AmmmA", blend(in, 0.25f));
		assertEquals(NEW, blend(in, 1));
		assertEquals(OLD, blend(out, 0));
		assertEquals("BmmmB|BmmmB", blend(out, 0.25f));
		assertEquals(NEW, blend(out, 1));
		assertEquals(OLD, frame(in, 0));
		assertEquals("AmmmA|AmmmA", frame(in, 0.25f));
		assertEquals(NEW, frame(in, 1));
	}
}
