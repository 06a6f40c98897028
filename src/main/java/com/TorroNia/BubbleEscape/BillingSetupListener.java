/*
 * Handles the end of billing setup. A failure is only logged. A success with a billing helper
 * present starts the async inventory query, whose answer InventoryQueryListener applies.
 */
package com.TorroNia.BubbleEscape;

import android.util.Log;

import com.TorroNia.BubbleEscape.billing.IabResult;
import com.TorroNia.BubbleEscape.billing.OnIabSetupFinishedListener;

class BillingSetupListener implements OnIabSetupFinishedListener {
    final AndroidLauncher launcher;

    BillingSetupListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onSetupFinished(IabResult result) {
        Log.d("Bubble Escape Log", "Setup finished.");
        if (!result.isSuccess()) {
            Log.e("Bubble Escape Log", "Problem setting up in-app billing: " + result);
        } else if (this.launcher.billingHelper != null) {
            Log.d("Bubble Escape Log", "Setup successful. Querying inventory.");
            // LauncherHandler's purchase case shows an error toast instead of launching the
            // purchase flow while this flag is false.
            this.launcher.bigAdRequested = true;
            this.launcher.billingHelper.queryInventoryAsync(new InventoryQueryListener(this));
        }
    }
}
