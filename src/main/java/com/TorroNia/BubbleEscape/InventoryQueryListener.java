/*
 * Reconciles the stored pro flag with the store inventory after billing setup. An owned
 * "proversion" purchase unlocks pro. A missing one on a pro install revokes it: the "param9"
 * preference is dropped, the flag is cleared and an Event of type 13 with false goes to
 * isPurchaseValid. Nothing happens when the query fails or the billing helper is null.
 */
package com.TorroNia.BubbleEscape;

import android.util.Log;
import android.widget.Toast;

import com.TorroNia.BubbleEscape.billing.IabResult;
import com.TorroNia.BubbleEscape.billing.Inventory;
import com.TorroNia.BubbleEscape.billing.OnQueryInventoryFinishedListener;
import com.TorroNia.entity.Event;

class InventoryQueryListener implements OnQueryInventoryFinishedListener {
    final BillingSetupListener setupListener;

    InventoryQueryListener(BillingSetupListener setupListener) {
        this.setupListener = setupListener;
    }

    @Override
    public void onInventoryQueried(IabResult result, Inventory inventory) {
        Log.d("Bubble Escape Log", "Query inventory finished.");
        if (this.setupListener.launcher.billingHelper != null && !result.isFailure()) {
            if (inventory.hasPurchase("proversion")) {
                // Not yet pro: this is treated as a restore, so the player gets a long toast
                // (duration 1 is LENGTH_LONG) before the unlock.
                if (!this.setupListener.launcher.gameCore.proVersion) {
                    Toast.makeText(this.setupListener.launcher.context, "Successfully Restored Purchase", 1).show();
                    this.setupListener.launcher.unlockProVersion();
                } else if (!this.setupListener.launcher.gameCore.settingsPrefs.contains("param9")) {
                    this.setupListener.launcher.unlockProVersion();
                }
            } else if (this.setupListener.launcher.gameCore.proVersion) {
                // The pro version is no longer owned: revoke it
                this.setupListener.launcher.gameCore.loadPreferences();
                // flush runs only when a key was actually removed.
                if (this.setupListener.launcher.gameCore.settingsPrefs.contains("param9")) {
                    this.setupListener.launcher.gameCore.settingsPrefs.remove("param9");
                    this.setupListener.launcher.gameCore.settingsPrefs.flush();
                }
                this.setupListener.launcher.gameCore.proVersion = false;
                this.setupListener.launcher.isPurchaseValid(new Event(13, Boolean.valueOf(false)));
            }
        }
    }
}
