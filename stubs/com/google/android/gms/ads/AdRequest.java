// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, old API before
// version 20): outside code. A request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
	AdRequest () {
	}

	public static final class Builder {
		public Builder () {
		}

		public AdRequest build () {
			return new AdRequest();
		}
	}
}
