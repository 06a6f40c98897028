package com.TorroNia.BubbleEscape.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * What the store says the user owns, by sku.
 */
public class Inventory {
	final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	void addPurchase (Purchase purchase) {
		purchases.put(purchase.getSku(), purchase);
	}

	public boolean hasPurchase (String sku) {
		return purchases.containsKey(sku);
	}
}
