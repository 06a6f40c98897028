package com.TorroNia.BubbleEscape.billing;

/**
 * Called when a purchase flow ends; info is null unless the result is a success.
 */
public interface OnIabPurchaseFinishedListener {
	void onPurchaseFinished (IabResult result, Purchase info);
}
