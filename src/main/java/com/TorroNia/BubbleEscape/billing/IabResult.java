package com.TorroNia.BubbleEscape.billing;

/**
 * The outcome of a billing call: the store's response code (0 is success; the helper's own
 * failures are negative) and a message.
 */
public class IabResult {
	final int response;
	final String message;

	public IabResult (int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess () {
		return response == InAppBillingHelper.RESULT_OK;
	}

	public boolean isFailure () {
		return !isSuccess();
	}

	@Override
	public String toString () {
		return "IabResult: " + message + " (response: " + response + ")";
	}
}
