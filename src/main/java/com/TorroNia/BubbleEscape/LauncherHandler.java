/*
 * Carries out launcher requests that arrive as Event messages, switching on the event type. The
 * type-specific ad work is skipped once gameCore.proVersion is set. Cases 2 and 6 show and load
 * the interstitial, and case 3 resizes the big ad. Cases 4, 5, 7 and 8 load, show or hide the
 * bottom and big ads, cases 9 to 11 open outside pages, and case 12 starts the pro purchase. Ad
 * states go to 1 when a load starts here, and to 2 once loaded. Expiry times decide when a shown
 * or loaded ad may be replaced.
 */
package com.TorroNia.BubbleEscape;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.TorroNia.entity.Event;
import com.google.android.gms.ads.AdSize;

class LauncherHandler extends Handler {
    final AndroidLauncher launcher;

    LauncherHandler(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be an Event; any other object makes this cast throw.
        Event event = (Event) msg.obj;
        Intent intent;
        switch(event.type) {
            case 2:
                // Only a loaded interstitial is shown. Afterwards, state 3 and the expiry keep
                // case 6 from loading a new one until interstitialInterval has passed.
                if (!this.launcher.gameCore.proVersion && this.launcher.interstitialState == 2) {
                    if (this.launcher.interstitialAd.isLoaded()) {
                        this.launcher.interstitialAd.show();
                        this.launcher.interstitialState = 3;
                        this.launcher.interstitialExpiry = System.currentTimeMillis() + this.launcher.interstitialInterval;
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Resize the big ad from pixel sizes given as width, height and left margin
                DisplayMetrics displayMetrics = this.launcher.context.getResources().getDisplayMetrics();
                float f = displayMetrics.density;
                // AdSize takes density-independent pixels, so the pixel width and height are
                // divided by density. For example, 720 by 1280 px at density 2.0 becomes 360 by
                // 640; the fractions are truncated by the int cast.
                this.launcher.bigAdView.setAdSize(new AdSize((int) (((float) ((Integer) event.objs[0]).intValue()) / f), (int) (((float) ((Integer) event.objs[1]).intValue()) / f)));
                // -1 is MATCH_PARENT for both dimensions; the left margin from objs[2] stays in
                // pixels.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                layoutParams.leftMargin = ((Integer) event.objs[2]).intValue();
                this.launcher.rootLayout.updateViewLayout(this.launcher.bigAdLayout, layoutParams);
                return;
            case 4:
                if (!this.launcher.gameCore.proVersion) {
                    this.launcher.bottomAdView.loadAd(this.launcher.buildAdRequest());
                    return;
                }
                return;
            case 5:
                if (!this.launcher.gameCore.proVersion) {
                    this.launcher.bigAdView.loadAd(this.launcher.buildAdRequest());
                    // Clearing adsDisabled means AdStateListener will not reveal this ad when it
                    // loads, so it is loaded in the background.
                    this.launcher.adsDisabled = false;
                    return;
                }
                return;
            case 6:
                // The load is skipped when the player is pro, when a load is running or an ad is
                // waiting (states 1 and 2), or when a shown ad's expiry is still ahead. State 0
                // always passes, and state 3 passes once the current time exceeds
                // interstitialExpiry.
                if (this.launcher.gameCore.proVersion || ((this.launcher.interstitialState != 0 && System.currentTimeMillis() <= this.launcher.interstitialExpiry) || this.launcher.interstitialState == 1 || this.launcher.interstitialState == 2)) {
                    return;
                }
                this.launcher.interstitialAd.loadAd(this.launcher.buildAdRequest());
                this.launcher.interstitialState = 1;
                return;
            case 7:
                if (!((Boolean) event.obj).booleanValue()) {
                    this.launcher.bottomAdLayout.setVisibility(View.GONE);
                    // bottomAdPaused keeps pause and resume paired, so repeated hide events never
                    // pause the view twice.
                    if (!this.launcher.bottomAdPaused) {
                        this.launcher.bottomAdView.pause();
                        this.launcher.bottomAdPaused = true;
                        return;
                    }
                    return;
                } else if (!this.launcher.gameCore.proVersion) {
                    this.launcher.bottomAdLayout.setVisibility(View.VISIBLE);
                    this.launcher.addCloseButton(0);
                    // Only a loaded, paused ad is resumed. A new load then starts when nothing has
                    // loaded (state 0) or bottomAdExpiry is past, and the state is marked 1.
                    if (this.launcher.bottomAdState == 2 && this.launcher.bottomAdPaused) {
                        this.launcher.bottomAdView.resume();
                        this.launcher.bottomAdPaused = false;
                    }
                    if (this.launcher.bottomAdState == 0 || System.currentTimeMillis() > this.launcher.bottomAdExpiry) {
                        this.launcher.bottomAdView.loadAd(this.launcher.buildAdRequest());
                        this.launcher.bottomAdState = 1;
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 8:
                if (!((Boolean) event.obj).booleanValue()) {
                    // Clearing adsDisabled before hiding stops a load that finishes later from
                    // making the layout visible again.
                    this.launcher.adsDisabled = false;
                    this.launcher.bigAdLayout.setVisibility(View.GONE);
                    if (!this.launcher.bigAdPaused) {
                        this.launcher.bigAdView.pause();
                        this.launcher.bigAdPaused = true;
                        return;
                    }
                    return;
                } else if (!this.launcher.gameCore.proVersion) {
                    // While adsDisabled is true, AdStateListener reveals the ad and adds its close
                    // button if a load completes later.
                    this.launcher.adsDisabled = true;
                    if (this.launcher.bigAdState == 2) {
                        this.launcher.bigAdLayout.setVisibility(View.VISIBLE);
                        if (this.launcher.bigAdPaused) {
                            this.launcher.bigAdView.resume();
                            this.launcher.bigAdPaused = false;
                        }
                        this.launcher.addCloseButton(1);
                    }
                    // A loaded ad is shown at once but is still replaced after
                    // lastInterstitialTime. AdStateListener sets that deadline to the load time
                    // plus bottomAdInterval.
                    if (this.launcher.bigAdState == 0 || System.currentTimeMillis() > this.launcher.lastInterstitialTime) {
                        this.launcher.bigAdView.loadAd(this.launcher.buildAdRequest());
                        this.launcher.bigAdState = 1;
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 9:
                // Open the page in the Facebook app, falling back to the browser
                try {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("fb://page/100000000000001"));
                    this.launcher.startActivity(intent);
                    return;
                } catch (Exception e) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/examplestudiopage"));
                    this.launcher.startActivity(intent);
                    return;
                }
            case 10:
                // Same app-first, web-fallback pattern as case 9, for a different page.
                try {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("fb://page/100000000000002"));
                    this.launcher.startActivity(intent);
                    return;
                } catch (Exception e2) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/exampledeveloperpage"));
                    this.launcher.startActivity(intent);
                    return;
                }
            case 11:
                try {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.launcher.appPackage));
                    this.launcher.startActivity(intent);
                    return;
                } catch (Exception e3) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.launcher.appPackage));
                    this.launcher.startActivity(intent);
                    return;
                }
            case 12:
                // bigAdRequested is set by BillingSetupListener once setup succeeds. A purchase
                // attempted before that, on a pro install, or without a helper only shows a short
                // error toast.
                if (this.launcher.gameCore.proVersion || !this.launcher.bigAdRequested || this.launcher.billingHelper == null) {
                    Toast.makeText(this.launcher.context, "Error!", 0).show();
                    return;
                } else {
                    // Request code 100 identifies the purchase result. buildDeviceId is sent as
                    // the developer payload, which PurchaseFinishedListener compares when the
                    // purchase returns.
                    this.launcher.billingHelper.launchPurchaseFlow(this.launcher.activity, "proversion", 100, new PurchaseFinishedListener(this), this.launcher.buildDeviceId());
                    return;
                }
            default:
                return;
        }
    }
}
