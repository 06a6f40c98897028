package com.TorroNia.BubbleEscape.billing;

/**
 * Called with what the store says is owned; inventory is null when the query failed.
 */
public interface OnQueryInventoryFinishedListener {
	void onInventoryQueried (IabResult result, Inventory inventory);
}
