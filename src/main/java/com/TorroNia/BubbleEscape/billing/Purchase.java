package com.TorroNia.BubbleEscape.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the store reports it (its purchase data, JSON).
 */
public class Purchase {
	final String sku;
	final String developerPayload;

	Purchase (String purchaseData) throws JSONException {
		JSONObject json = new JSONObject(purchaseData);
		sku = json.getString("productId");
		developerPayload = json.optString("developerPayload");
	}

	public String getSku () {
		return sku;
	}

	public String getDeveloperPayload () {
		return developerPayload;
	}
}
