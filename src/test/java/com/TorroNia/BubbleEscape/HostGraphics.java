package com.TorroNia.BubbleEscape;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The host's part of libGDX's Android graphics, which Robolectric lacks: it has no EGL (so the
 * OpenGL ES 2.0 check cannot ask it) and never gives the game view a GL surface (so the game's
 * create() and render() never run). Here the host reports OpenGL ES 2.0, and the surface has
 * the size of the laid-out game view, as on a device.
 */
@Implements(AndroidGraphics.class)
public class HostGraphics {
	@RealObject
	AndroidGraphics graphics;

	@Implementation
	protected boolean checkGL20 () {
		return true;
	}

	@Implementation
	public int getWidth () {
		return graphics.getView().getWidth();
	}

	@Implementation
	public int getHeight () {
		return graphics.getView().getHeight();
	}
}
