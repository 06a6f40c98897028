/*
 * Logs interstitial lifecycle callbacks and records the load state and expiry time in the
 * launcher's fields.
 */
package com.TorroNia.BubbleEscape;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
	final AndroidLauncher launcher;
	
	InterstitialAdListener (AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void onAdClosed () {
		Log.e("Interstitial Ad", "onAdClosed");
		super.onAdClosed();
	}

	@Override
	public void onAdFailedToLoad (int arg0) {
		Log.e("Interstitial Ad", "onAdFailedToLoad " + arg0);
		// A failed load sets the state back to stateNone.
		launcher.interstitialState = launcher.stateNone;
		super.onAdFailedToLoad(arg0);
	}

	@Override
	public void onAdLeftApplication () {
		Log.e("Interstitial Ad", "onAdLeftApplication");
		super.onAdLeftApplication();
	}

	@Override
	public void onAdLoaded () {
		Log.e("Interstitial Ad", "onAdLoaded");
		launcher.interstitialState = launcher.stateInterstitial;
		// Expiry is the load time plus interstitialInterval, which is 120000 ms by default.
		launcher.interstitialExpiry = System.currentTimeMillis() + launcher.interstitialInterval;
		super.onAdLoaded();
	}

	@Override
	public void onAdOpened () {
		Log.e("Interstitial Ad", "onAdOpened");
		super.onAdOpened();
	}

}
