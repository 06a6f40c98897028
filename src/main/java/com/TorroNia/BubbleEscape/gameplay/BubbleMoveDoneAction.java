/*
 * When the selected bubble's exit tween completes, runs the character screen's onBack to leave it.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class BubbleMoveDoneAction extends TweenListener{
	final BubbleClickListener owner;
	
	BubbleMoveDoneAction(BubbleClickListener o){
		owner=o;
	}
	
	@Override
	public void onComplete(Tween t){
		owner.screen.onBack();
	}
}
