// Stand-in for com.android.vending.billing.IInAppBillingService, the interface of the store's
// in-app billing service, version 3 (in an app it is generated from Google's
// IInAppBillingService.aidl). It has only the calls the billing helper makes, and works only in
// one process: Stub.asInterface returns the bound service object itself, there is no proxy.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {
	int isBillingSupported (int apiVersion, String packageName, String type) throws RemoteException;

	Bundle getBuyIntent (int apiVersion, String packageName, String sku, String type, String developerPayload)
		throws RemoteException;

	Bundle getPurchases (int apiVersion, String packageName, String type, String continuationToken)
		throws RemoteException;

	abstract class Stub extends Binder implements IInAppBillingService {
		static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

		public Stub () {
			attachInterface(this, DESCRIPTOR);
		}

		public static IInAppBillingService asInterface (IBinder binder) {
			if (binder == null) return null;
			return (IInAppBillingService) binder.queryLocalInterface(DESCRIPTOR);
		}

		@Override
		public IBinder asBinder () {
			return this;
		}
	}
}
