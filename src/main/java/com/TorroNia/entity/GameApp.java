/*
 * Drives screen switching. setScreen stages an incoming screen, and each render frame either draws
 * the current screen, waits for the incoming screen's AssetManager to finish, or blends both
 * through a TransitionListener before swapping them. Input is cut off from setScreen until the
 * swap, when it goes to the processors of the topmost screen in the incoming screen's pushed
 * chain. The frame delta is capped and kept for getDelta. The app is itself an InputProcessor
 * whose handlers all return false.
 */
package com.TorroNia.entity;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

 public abstract class GameApp  implements ApplicationListener, InputProcessor {
	 private boolean transitioning;
	 private ScreenBase currentScreen;
	 private ScreenBase incomingScreen;
	 private FrameBuffer fromBuffer;
	 private FrameBuffer toBuffer;
	 private Batch batch;
	 private float transitionTime;
	 private TransitionListener transition;
	 /**
	  * Caps each frame's delta at 0.04 s, so a 0.1 s stall still advances screens by only 0.04 s.
	  */
	 private float maxDelta = 1 / 25f;
	 private float deltaTime = 0;
	 public boolean Real =  false;  // Use a fixed frame delta instead of the measured one.

	 public void setScreen(ScreenBase screen) {
		 setScreen(screen, null);
	 }
	 /**
	  * With no processors, input goes to this app alone. Otherwise a multiplexer asks this app
	  * first, then each non-null processor in array order. Every handler here returns false, so
	  * the screens still receive every event.
	  */
	 public void setInputProcessors(InputProcessor[] processors) {
		 if (processors == null || processors.length <= 0) {
			 Gdx.input.setInputProcessor(this);
		 } else {
			 InputMultiplexer multiplexer = new InputMultiplexer();
			 multiplexer.addProcessor(this);
			 for (InputProcessor processor : processors)
				 if (processor != null) multiplexer.addProcessor(processor);
			 Gdx.input.setInputProcessor(multiplexer);
		 }
	 }

	 /**
	  * Frame buffers are created once, at the window size of the first call. If show leaves the
	  * assets already loaded, activation happens here; otherwise render polls them each frame. A
	  * null transition makes the swap happen on the first frame after activation.
	  */
	 public void setScreen(ScreenBase screen, TransitionListener transition) {
		 final int w = Gdx.graphics.getWidth();
		 final int h = Gdx.graphics.getHeight();
		 if (fromBuffer == null) {
			 fromBuffer = new FrameBuffer(Pixmap.Format.RGB888, w, h, false);
			 toBuffer = new FrameBuffer(Pixmap.Format.RGB888, w, h, false);
		 }
		 if (batch == null) {
			 batch = new SpriteBatch();
		 }
		 transitioning = false;
		 incomingScreen = screen;
		 incomingScreen.show();
		 if (incomingScreen.isReady()) {
			 incomingScreen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			 if (currentScreen != null) currentScreen.onActivate();
			 incomingScreen.onActivate();
			 transitioning = true;
		 }
		 // Disable input while transitions happen.
		 Gdx.input.setInputProcessor(null);
		 this.transition = transition;
		 transitionTime = 0;
	 }

	 public ScreenBase getScreen() {
		 // While a screen is staged it counts as the screen, even before its assets load.
		 return incomingScreen == null ? currentScreen : incomingScreen;
	 }

	 /**
	  * Hides both screens, which for ScreenBase also disposes their resources, then frees the
	  * buffers and the batch.
	  */
	 @Override public void dispose() {
		 if (currentScreen != null) {
			 currentScreen.hide();
		 }
		 if (incomingScreen != null) {
			 incomingScreen.hide();
		 }
		 if (fromBuffer != null) {
			 fromBuffer.dispose();
			 toBuffer.dispose();
			 fromBuffer = null;
			 toBuffer = null;
		 }
		 currentScreen = null;
		 incomingScreen = null;
		 if (batch != null) {
			 batch.dispose();
		 }
	 }

	 @Override public void render() {
		 deltaTime = Math.min(Gdx.graphics.getDeltaTime(), maxDelta);
		 if (Real) {
			 deltaTime = 0.033366702f;
		 }

		 if (incomingScreen == null) {
			 // The normal state of affairs with no transition happening.
			 if (currentScreen != null)
				 currentScreen.render(deltaTime);
		 }
		 else if (!transitioning) {
			 // Keep showing the current screen while the incoming one loads its assets.
			 if (currentScreen != null) {
				 currentScreen.render(deltaTime);
			 }
			 // Check if incoming assets are ready to show.
			 if (incomingScreen.assets.update()) {
				 // update loads a slice of queued assets per call and returns true once all are
				 // done; only then is the UI built, sized and both screens activated.
				 incomingScreen.buildUi();
				 incomingScreen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
				 if (currentScreen != null) currentScreen.onActivate();
				 incomingScreen.onActivate();
				 transitioning = true;
			 }
		 }
		 else {
			 // Transitioning
			 float dur = transition == null ? 0 : transition.getDuration();
			 // Clamping keeps the blend factor at most 1. A duration of 0 falls straight into the
			 // swap below, so the division by dur is never reached with 0.
			 transitionTime = Math.min(transitionTime + deltaTime, dur);
			 if (transition == null || transitionTime >= dur) {
				 if (currentScreen != null) {
					 currentScreen.hide();
				 }
				 // Input comes back only here, once the incoming screen takes over. A screen it pushed
				 // while blending in (PlayScreen's TapToPlayScreen) keeps the input.
				 ScreenBase top = incomingScreen;
				 while (top.parentScreen != null) top = top.parentScreen;
				 setInputProcessors(top.getInputProcessors());
				 incomingScreen.onEnter();
				 currentScreen = incomingScreen;
				 incomingScreen = null;
				 // Rendering once here keeps the swap frame from being blank.
				 currentScreen.render(deltaTime);
			 }
			 else { // do the transition
				 fromBuffer.begin();
				 if (currentScreen != null) {
					 currentScreen.render(deltaTime);
				 }
				 fromBuffer.end();
				 if (transitioning) {
					 toBuffer.begin();
					 incomingScreen.render(deltaTime);
					 toBuffer.end();
					 // The blend factor is elapsed time over duration: 0.2 s into a 0.5 s
					 // transition gives 0.4.
					 float flip = transitionTime / dur;
					 transition.renderBlend(batch, fromBuffer.getColorBufferTexture(), toBuffer.getColorBufferTexture(), flip);
				 }
				 else {
					 render();
				 }
			 }
		 }
	 }

	 public float getDelta() {
		 return deltaTime;
	 }
	 @Override public void resize(int width, int height) {
		 if (currentScreen != null) currentScreen.resize(width, height);
		 if (incomingScreen != null) incomingScreen.resize(width, height);
	 }

	 @Override public void pause() {
		 if (currentScreen != null) currentScreen.pause();
	 }

	 @Override public void resume() {
		 if (currentScreen != null) currentScreen.resume();
	 }

	 @Override public boolean keyDown(int keycode) {
		 return false;
	 }

	 @Override public boolean keyUp(int keycode) {
		 return false;
	 }

	 @Override public boolean keyTyped(char character) {
		 return false;
	 }

	 @Override public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		 return false;
	 }

	 @Override public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		 return false;
	 }

	 @Override public boolean touchDragged(int screenX, int screenY, int pointer) {
		 return false;
	 }

	 @Override public boolean mouseMoved(int screenX, int screenY) {
		 return false;
	 }

	 @Override public boolean scrolled(float amountX, float amountY) {
		 return false;
	 }
}
