// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK, old API before version
// 20): outside code. An empty view that shows no ad; each loadAd reports onAdLoaded to the
// listener on the main thread, as the SDK does when an ad arrives.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private final Handler main = new Handler(Looper.getMainLooper());
	private AdSize adSize;
	private AdListener adListener;

	public AdView (Context context) {
		super(context);
	}

	public void setAdUnitId (String adUnitId) {
	}

	public void setAdSize (AdSize adSize) {
		this.adSize = adSize;
	}

	public AdSize getAdSize () {
		return adSize;
	}

	public void setAdListener (AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd (AdRequest request) {
		main.post(new Runnable() {
			@Override
			public void run () {
				if (adListener != null) adListener.onAdLoaded();
			}
		});
	}

	public void pause () {
	}

	public void resume () {
	}

	public void destroy () {
		main.removeCallbacksAndMessages(null);
	}
}
