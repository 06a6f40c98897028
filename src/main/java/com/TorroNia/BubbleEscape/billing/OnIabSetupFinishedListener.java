package com.TorroNia.BubbleEscape.billing;

/**
 * Called once InAppBillingHelper.startSetup has reached the store, or failed to.
 */
public interface OnIabSetupFinishedListener {
	void onSetupFinished (IabResult result);
}
