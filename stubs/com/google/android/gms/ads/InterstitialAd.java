// Stand-in for com.google.android.gms.ads.InterstitialAd (Google Mobile Ads SDK, old API before
// version 20): outside code. Shows no ad: loadAd reports onAdLoaded on the main thread, show
// reports onAdOpened and onAdClosed, and the ad must be loaded again after a show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	private final Handler main = new Handler(Looper.getMainLooper());
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd (Context context) {
	}

	public void setAdUnitId (String adUnitId) {
	}

	public void setAdListener (AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd (AdRequest request) {
		main.post(new Runnable() {
			@Override
			public void run () {
				loaded = true;
				if (adListener != null) adListener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded () {
		return loaded;
	}

	public void show () {
		if (!loaded) return;
		loaded = false;
		main.post(new Runnable() {
			@Override
			public void run () {
				if (adListener != null) {
					adListener.onAdOpened();
					adListener.onAdClosed();
				}
			}
		});
	}
}
