/*
 * Tracks banner loading: it records the load state and expiry in the launcher's fields, and when a
 * banner loads while its layer is visible, it resumes the view and queues creation of the close
 * button.
 */
package com.TorroNia.BubbleEscape;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
	final AndroidLauncher launcher;
	
	BannerAdListener (AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void onAdClosed () {
		super.onAdClosed();
	}

	@Override
	public void onAdFailedToLoad (int arg0) {
		// A failed load resets the state to stateNone.
		launcher.bottomAdState = launcher.stateNone;
		super.onAdFailedToLoad(arg0);
	}

	@Override
	public void onAdLeftApplication () {
		super.onAdLeftApplication();
	}

	@Override
	public void onAdLoaded () {
		// The view is resumed, and the close button is added, only while the banner layer is
		// shown; the close button is added through a posted task.
		if (launcher.bottomAdLayout.getVisibility() == View.VISIBLE) {
			if (launcher.bottomAdPaused) {
				launcher.bottomAdView.resume();
				launcher.bottomAdPaused = false;
			}
			launcher.uiHandler.post(new BannerResumeTask(this));
		}
		// Expiry is set to the current time plus bottomAdInterval, which is two minutes by
		// default.
		launcher.bottomAdState = 2;
		launcher.bottomAdExpiry = System.currentTimeMillis() + launcher.bottomAdInterval;
		super.onAdLoaded();
	}

	@Override
	public void onAdOpened () {
		super.onAdOpened();
	}

}
