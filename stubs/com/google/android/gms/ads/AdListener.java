// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, old API before
// version 20): outside code. Every callback does nothing; subclasses override what they need.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed () {
	}

	public void onAdFailedToLoad (int errorCode) {
	}

	public void onAdLeftApplication () {
	}

	public void onAdLoaded () {
	}

	public void onAdOpened () {
	}
}
