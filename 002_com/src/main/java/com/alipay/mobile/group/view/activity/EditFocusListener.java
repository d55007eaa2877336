/*
 * When an APEditText gains focus, posts a ShowKeyboardTask on commentEdit with a 5 ms delay, so
 * the keyboard is requested after the focus callback rather than inside it.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

import com.alipay.mobile.commonui.widget.APEditText;

final class EditFocusListener implements View.OnFocusChangeListener {
    final GroupFeedDetailActivity activity;

    EditFocusListener(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        if ((v instanceof APEditText) && hasFocus) {
            this.activity.commentEdit.postDelayed(new ShowKeyboardTask(this), 5);
        }
    }
}
