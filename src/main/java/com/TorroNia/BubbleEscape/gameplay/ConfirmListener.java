/*
 * The callback pair that ConfirmDialogScreen calls before it closes on a yes or no press.
 */
package com.TorroNia.BubbleEscape.gameplay;

public interface ConfirmListener {
	void onYes();
	void onNo();
}
