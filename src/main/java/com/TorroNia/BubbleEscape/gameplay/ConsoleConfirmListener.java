/*
 * The default ConfirmDialogScreen listener; it only prints which button was pressed to standard
 * output.
 */
package com.TorroNia.BubbleEscape.gameplay;

class ConsoleConfirmListener implements ConfirmListener{
	final ConfirmDialogScreen screen;
	
	ConsoleConfirmListener(ConfirmDialogScreen s){
		screen=s;
	}
	
	@Override
	public void onYes() {
		System.out.println("Yes Clicked");
	}

	@Override
	public void onNo() {
		System.out.println("No Clicked");
	}
}
