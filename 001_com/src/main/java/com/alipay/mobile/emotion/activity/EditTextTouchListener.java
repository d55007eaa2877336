/*
 * Resets the emotion icon to the expression image whenever the edit box is touched, while leaving
 * the touch to the edit box itself.
 */
package com.alipay.mobile.emotion.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.alipay.android.phone.emotion.R;

class EditTextTouchListener implements OnTouchListener {
    private final EmotionInputActivity activity;

    EditTextTouchListener(EmotionInputActivity emotionInputActivity) {
        activity = emotionInputActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.mEmotionIcon.setImageResource(R.drawable.expression_selector);
        // Returning false leaves the event unconsumed, so the edit box still takes focus and
        // places the cursor.
        return false;
    }
}
