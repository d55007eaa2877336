/*
 * Raises the soft keyboard when the edit box gains focus, by posting ShowSoftInputRunnable on
 * mRepayEdit 5 ms later.
 */
package com.alipay.mobile.emotion.activity;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.alipay.mobile.commonui.widget.APEditText;

class EditFocusChangeListener implements OnFocusChangeListener {
    /**
     * Package-visible so ShowSoftInputRunnable can reach the activity and its edit box through
     * this listener.
     */
    final EmotionInputActivity activity;

    EditFocusChangeListener(EmotionInputActivity emotionInputActivity) {
        activity = emotionInputActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only focus gain on an APEditText acts; focus loss and other view types are ignored.
        if ((v instanceof APEditText) && hasFocus) { //获取到焦点要显示键盘
            activity.mRepayEdit.postDelayed(new ShowSoftInputRunnable(this), 5);
        }
    }
}
