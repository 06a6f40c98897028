/*
 * Reapplies the immersive full-screen flags whenever the system shows the bars again.
 */
package com.TorroNia.BubbleEscape;

import android.annotation.SuppressLint;
import android.view.View;

class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
	final AndroidLauncher launcher;
	final View decorView;
	
	UiVisibilityListener (AndroidLauncher launcher, View decorView) {
		this.launcher = launcher;
		this.decorView = decorView;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onSystemUiVisibilityChange (int visibility) {
		// A cleared FULLSCREEN bit means the bars came back, so the same flag set that
		// enableImmersiveMode uses is applied again.
		if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
        	decorView.setSystemUiVisibility(
        			View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        			| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        			| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        			| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        			| View.SYSTEM_UI_FLAG_FULLSCREEN
        			| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        			| View.SYSTEM_UI_FLAG_VISIBLE);
        }
	}

}
