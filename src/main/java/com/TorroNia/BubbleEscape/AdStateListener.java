/*
 * Tracks the big ad's load state on the launcher. A successful load marks it ready (state 2) and
 * sets its reload deadline, and reveals it when the launcher has asked for it to be shown. A
 * failed load resets the state to 0, so the next show request in LauncherHandler starts a new
 * load.
 */
package com.TorroNia.BubbleEscape;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdStateListener extends AdListener {
    final AndroidLauncher launcher;

    AdStateListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // adsDisabled is cleared as well, so an ad that loads later stays hidden until a new show
        // request.
        this.launcher.bigAdState = 0;
        this.launcher.adsDisabled = false;
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        // adsDisabled is true only while LauncherHandler's case 8 wants the ad on screen.
        if (this.launcher.adsDisabled) {
            this.launcher.bigAdLayout.setVisibility(View.VISIBLE);
            if (this.launcher.bigAdPaused) {
                this.launcher.bigAdView.resume();
                this.launcher.bigAdPaused = false;
            }
            this.launcher.uiHandler.post(new AdStateRunnable(this));
        }
        this.launcher.bigAdState = 2;
        // LauncherHandler's case 8 reloads once the current time passes this deadline.
        this.launcher.lastInterstitialTime = System.currentTimeMillis() + this.launcher.bottomAdInterval;
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
