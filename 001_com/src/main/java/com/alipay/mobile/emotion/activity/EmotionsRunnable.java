/*
 * Brings the panel to a chosen visibility after a delay, and calls setEmotionLayout only when the
 * current state differs.
 */
package com.alipay.mobile.emotion.activity;

import android.view.View;

class EmotionsRunnable implements Runnable{
	private final EmotionInputActivity activity;
	private boolean visiable = false;

   EmotionsRunnable(EmotionInputActivity emotionInputActivity) {
		activity = emotionInputActivity;
	}

	@Override
	public void run() {
		boolean isVisable = activity.mEmotionContent.getVisibility() == View.VISIBLE;
		// Comparing first avoids redundant icon and resize-mode changes when the panel is already
		// in the target state.
		if(visiable != isVisable){
			activity.setEmotionLayout(visiable);
		}
	}

	public void setVisiable(boolean b){
		visiable = b;
	}
}
