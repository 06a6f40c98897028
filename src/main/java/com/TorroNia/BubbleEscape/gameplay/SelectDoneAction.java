/*
 * Leaves the character screen through its onBack once a tapped frame's exit tween completes.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class SelectDoneAction extends TweenListener{
	final SelectorTouchListener owner;
	
	SelectDoneAction(SelectorTouchListener p){
		owner=p;
	}

	@Override
	public void onComplete(Tween tween){
		owner.screen.onBack();
	}
}
