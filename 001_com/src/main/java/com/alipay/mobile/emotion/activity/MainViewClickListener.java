/*
 * Closes the activity, keyboard hidden first, when the main view is clicked.
 */
package com.alipay.mobile.emotion.activity;

import android.view.View;
import android.view.View.OnClickListener;

class MainViewClickListener implements OnClickListener {
    private final EmotionInputActivity activity;

    MainViewClickListener(EmotionInputActivity emotionInputActivity) {
        activity = emotionInputActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
