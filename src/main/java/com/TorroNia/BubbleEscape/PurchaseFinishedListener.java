/*
 * Completes the pro purchase started by LauncherHandler's case 12. A failure is logged and shows a
 * short error toast. A success unlocks pro only when the SKU is "proversion" and the developer
 * payload equals this device's buildDeviceId.
 */
package com.TorroNia.BubbleEscape;

import android.util.Log;
import android.widget.Toast;

import com.TorroNia.BubbleEscape.billing.IabResult;
import com.TorroNia.BubbleEscape.billing.OnIabPurchaseFinishedListener;
import com.TorroNia.BubbleEscape.billing.Purchase;

class PurchaseFinishedListener implements OnIabPurchaseFinishedListener {
    final LauncherHandler handler;

    PurchaseFinishedListener(LauncherHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPurchaseFinished(IabResult result, Purchase info) {
        Log.e("Bubble Escape Log", "Purchase FLow Finished");
        if (result.isFailure()) {
            Log.d("Bubble Escape Log", "Error purchasing: " + result);
            Toast.makeText(this.handler.launcher.context, "Error Purchasing", 0).show();
        } else if (info.getSku().equals("proversion") && info.getDeveloperPayload().equals(this.handler.launcher.buildDeviceId())) {
            // Duration 1 is LENGTH_LONG; the failure toast above uses 0, LENGTH_SHORT.
            Toast.makeText(this.handler.launcher.context, "Successfully Purchased", 1).show();
            this.handler.launcher.unlockProVersion();
        }
    }
}
