// Stand-in for the store's in-app billing service (the Play Store app's side of
// IInAppBillingService, version 3), bound with the action
// "com.android.vending.billing.InAppBillingService.BIND" in package "com.android.vending".
// It answers unpaid: nothing is owned, and the purchase screen comes back cancelled, so every
// purchase ends unbought. Only a test's own call to answerPaid() makes later purchases go through;
// what is bought then stays owned for every later query to the same object. Purchases carry no
// signature.
package com.android.vending.billing;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StoreBillingService extends IInAppBillingService.Stub {
	private final Context context;
	/** Owned products: sku to purchase data (JSON). */
	private final Map<String, String> owned = new LinkedHashMap<String, String>();
	private boolean paid;
	private String buyPackage;
	private String buySku;
	private String buyPayload;

	public StoreBillingService (Context context) {
		this.context = context;
	}

	/** For tests only: purchases made from now on are paid. */
	public void answerPaid () {
		paid = true;
	}

	@Override
	public int isBillingSupported (int apiVersion, String packageName, String type) {
		return apiVersion >= 3 && "inapp".equals(type) ? 0 : 3;
	}

	@Override
	public Bundle getBuyIntent (int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Bundle bundle = new Bundle();
		if (owned.containsKey(sku)) {
			bundle.putInt("RESPONSE_CODE", 7);
			return bundle;
		}
		buyPackage = packageName;
		buySku = sku;
		buyPayload = developerPayload;
		Intent screen = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending");
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE));
		return bundle;
	}

	@Override
	public Bundle getPurchases (int apiVersion, String packageName, String type, String continuationToken) {
		Bundle bundle = new Bundle();
		ArrayList<String> signatures = new ArrayList<String>();
		for (int i = 0; i < owned.size(); i++) signatures.add("");
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(owned.keySet()));
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(owned.values()));
		bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return bundle;
	}

	/**
	 * What the store's purchase screen, started from the last BUY_INTENT, hands back to the activity
	 * that started it.
	 */
	public Instrumentation.ActivityResult purchaseScreenResult () {
		Intent data = new Intent();
		if (!paid || buySku == null) {
			data.putExtra("RESPONSE_CODE", 1);
			return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, data);
		}
		String purchase;
		try {
			purchase = new JSONObject().put("orderId", "GPA.0000-0000-0000-" + (10000 + owned.size()))
				.put("packageName", buyPackage).put("productId", buySku)
				.put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
				.put("developerPayload", buyPayload).put("purchaseToken", "token." + buySku).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		owned.put(buySku, purchase);
		buySku = null;
		data.putExtra("RESPONSE_CODE", 0);
		data.putExtra("INAPP_PURCHASE_DATA", purchase);
		data.putExtra("INAPP_DATA_SIGNATURE", "");
		return new Instrumentation.ActivityResult(Activity.RESULT_OK, data);
	}
}
