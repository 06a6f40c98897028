/*
 * Wraps the store's billing service for one-time products and turns each of its answers into an
 * IabResult for a listener. startSetup must succeed first because it fills service, and
 * queryPurchases and launchPurchaseFlow report billing unavailable while service is null. A
 * purchase spans two calls: launchPurchaseFlow stores requestCode and purchaseListener, and
 * handleActivityResult matches the returned code, clears the listener and reports once. dispose
 * unbinds, drops any queued inventory query and forgets the pending purchase.
 */
package com.TorroNia.BubbleEscape.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * Talks to the store's in-app billing service (version 3, one-time products): binds to it in
 * startSetup, lists what is owned in queryInventoryAsync, and runs a purchase through the store's
 * purchase screen, whose answer comes back through the activity's onActivityResult into
 * handleActivityResult. Listeners are called on the main thread.
 */
public class InAppBillingHelper {
	static final int API_VERSION = 3;
	static final String ITEM_TYPE_INAPP = "inapp";
	static final int RESULT_OK = 0;
	static final int RESULT_USER_CANCELED = 1;
	static final int RESULT_BILLING_UNAVAILABLE = 3;
	static final int REMOTE_EXCEPTION = -1001;
	static final int BAD_RESPONSE = -1002;
	static final int SEND_INTENT_FAILED = -1004;

	/**
	 * Application context taken in the constructor; bindService and unbindService both go through
	 * it, so the same context binds and unbinds.
	 */
	Context context;
	boolean debugLogging = false;
	/**
	 * Null until onServiceConnected gets a binder, and null again after disconnection or dispose;
	 * each store call checks it first.
	 */
	IInAppBillingService service;
	ServiceConnection connection;
	/**
	 * queryInventoryAsync posts its work on this main-looper handler, and dispose removes whatever
	 * is still queued.
	 */
	final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Set only once a buy intent is ready; a second launch before the answer arrives replaces the
	 * stored code and listener.
	 */
	int requestCode;
	OnIabPurchaseFinishedListener purchaseListener;

	/**
	 * publicKey is the store's key (base64) for purchase signatures. This helper makes no signature
	 * checks, so it does not keep the key.
	 */
	public InAppBillingHelper (Context context, String publicKey) {
		this.context = context.getApplicationContext();
	}

	public void enableDebugLogging (boolean enable) {
		debugLogging = enable;
	}

	void log (String message) {
		if (debugLogging) Log.d("InAppBillingHelper", message);
	}

	/**
	 * Binds to the store's billing service; the listener hears whether it answers and supports
	 * in-app products.
	 */
	public void startSetup (final OnIabSetupFinishedListener listener) {
		log("Starting in-app billing setup.");
		// Kept in a field so dispose can unbind the same connection object.
		connection = new ServiceConnection() {
			@Override
			public void onServiceConnected (ComponentName name, IBinder binder) {
				// asInterface gives null for a null binder, which is reported as billing
				// unavailable.
				service = IInAppBillingService.Stub.asInterface(binder);
				if (service == null) {
					listener.onSetupFinished(new IabResult(RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
					return;
				}
				log("Billing service connected.");
				try {
					// Only 0 counts as success; any other store code is passed through unchanged.
					int response = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
					listener.onSetupFinished(new IabResult(response, response == RESULT_OK ? "Setup successful."
						: "Error checking for billing v3 support."));
				} catch (RemoteException e) {
					listener.onSetupFinished(new IabResult(REMOTE_EXCEPTION, "RemoteException while setting up in-app billing."));
				}
			}

			@Override
			public void onServiceDisconnected (ComponentName name) {
				log("Billing service disconnected.");
				service = null;
			}
		};
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		// A false return means no service was bound; connection is cleared so dispose skips
		// unbinding, and the listener is told at once instead of from onServiceConnected.
		if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
			connection = null;
			listener.onSetupFinished(new IabResult(RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
		}
	}

	/**
	 * Asks the store what is owned; the listener is called later from the main thread.
	 */
	public void queryInventoryAsync (final OnQueryInventoryFinishedListener listener) {
		// The query runs inside the posted runnable, on the main thread, after the current message
		// is handled.
		mainHandler.post(new Runnable() {
			@Override
			public void run () {
				Inventory inventory = new Inventory();
				IabResult result = queryPurchases(inventory);
				// On failure a partly filled inventory is dropped and null is passed instead.
				listener.onInventoryQueried(result, result.isSuccess() ? inventory : null);
			}
		});
	}

	IabResult queryPurchases (Inventory inventory) {
		if (service == null) return new IabResult(RESULT_BILLING_UNAVAILABLE, "Billing service not connected.");
		// A null token asks for the first page; each later call passes the token from the page
		// before.
		String continuationToken = null;
		try {
			do {
				Bundle owned = service.getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, continuationToken);
				int response = owned.getInt("RESPONSE_CODE");
				ArrayList<String> dataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				// The response code is checked before the list, so a store error keeps its own
				// code instead of becoming BAD_RESPONSE.
				if (response != RESULT_OK) return new IabResult(response, "Error refreshing inventory (querying owned items).");
				if (dataList == null) return new IabResult(BAD_RESPONSE, "Bundle returned from getPurchases() doesn't contain required fields.");
				for (String data : dataList) {
					// Inventory keys by sku, so a sku seen twice keeps the purchase read last.
					inventory.addPurchase(new Purchase(data));
				}
				// A missing or empty token ends the loop; a first page with a token and a second
				// without one means two getPurchases calls.
				continuationToken = owned.getString("INAPP_CONTINUATION_TOKEN");
			} while (continuationToken != null && continuationToken.length() > 0);
		} catch (RemoteException e) {
			return new IabResult(REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
		} catch (JSONException e) {
			// One unparsable entry fails the whole query.
			return new IabResult(BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
		}
		return new IabResult(RESULT_OK, "Inventory refresh successful.");
	}

	/**
	 * Starts the store's purchase screen for sku; its answer must be passed to
	 * handleActivityResult, which calls the listener.
	 */
	public void launchPurchaseFlow (Activity activity, String sku, int requestCode,
		OnIabPurchaseFinishedListener listener, String developerPayload) {
		log("Constructing buy intent for " + sku);
		try {
			if (service == null) {
				listener.onPurchaseFinished(new IabResult(RESULT_BILLING_UNAVAILABLE, "Billing service not connected."), null);
				return;
			}
			Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE_INAPP,
				developerPayload);
			int response = buyIntentBundle.getInt("RESPONSE_CODE");
			if (response != RESULT_OK) {
				listener.onPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
				return;
			}
			PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
			// Stored only after the buy intent succeeds, so an early failure never leaves a
			// pending listener for handleActivityResult.
			this.requestCode = requestCode;
			purchaseListener = listener;
			activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
		} catch (IntentSender.SendIntentException e) {
			// With the listener cleared, a later result for this request code is not claimed.
			purchaseListener = null;
			listener.onPurchaseFinished(new IabResult(SEND_INTENT_FAILED, "Failed to send intent."), null);
		} catch (RemoteException e) {
			listener.onPurchaseFinished(new IabResult(REMOTE_EXCEPTION, "Remote exception while starting purchase flow"), null);
		}
	}

	/**
	 * Takes the purchase screen's answer. Returns false when the result is not for the purchase
	 * this helper started.
	 */
	public boolean handleActivityResult (int requestCode, int resultCode, Intent data) {
		// Clearing the listener before any callback means each purchase is reported at most once.
		if (requestCode != this.requestCode || purchaseListener == null) return false;
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		if (data == null) {
			listener.onPurchaseFinished(new IabResult(BAD_RESPONSE, "Null data in IAB result"), null);
			return true;
		}
		// A missing RESPONSE_CODE extra counts as 0.
		int response = data.getIntExtra("RESPONSE_CODE", RESULT_OK);
		String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
		if (resultCode != Activity.RESULT_OK || response != RESULT_OK) {
			log("Purchase not completed, response " + response);
			// A nonzero store code wins; otherwise a non-OK activity result becomes code 1, so a
			// canceled screen with response 0 is reported as 1.
			listener.onPurchaseFinished(new IabResult(response != RESULT_OK ? response : RESULT_USER_CANCELED,
				"Purchase not completed."), null);
			return true;
		}
		Purchase purchase = null;
		try {
			if (purchaseData != null) purchase = new Purchase(purchaseData);
		} catch (JSONException e) {
			log("Failed to parse purchase data.");
		}
		// Missing purchase data and unparsable JSON both end here as BAD_RESPONSE.
		if (purchase == null) {
			listener.onPurchaseFinished(new IabResult(BAD_RESPONSE, "Failed to parse purchase data."), null);
		} else {
			listener.onPurchaseFinished(new IabResult(RESULT_OK, "Success"), purchase);
		}
		return true;
	}

	/**
	 * Unbinds from the store; the helper is not used afterwards.
	 */
	public void dispose () {
		log("Disposing.");
		// connection is null when binding failed or after an earlier dispose, so no unbind is
		// attempted then.
		if (connection != null) context.unbindService(connection);
		// Drops a queued inventory query, so its listener is not called after dispose.
		mainHandler.removeCallbacksAndMessages(null);
		connection = null;
		service = null;
		purchaseListener = null;
	}
}
