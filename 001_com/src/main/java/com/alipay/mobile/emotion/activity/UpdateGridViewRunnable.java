/*
 * Task queued by EmotionCustomListActivity_.updateGridView. When the UI thread runs it, it
 * performs the superclass grid update through the static bridge, unless the activity is already
 * finishing.
 */
package com.alipay.mobile.emotion.activity;

import com.alipay.android.hackbyte.ClassVerifier;

class UpdateGridViewRunnable
        implements Runnable {
    final EmotionCustomListActivity_ activity;

    public void run() {
        if (!activity.isFinishing()) {
            EmotionCustomListActivity_.runSuperUpdateGridView(activity);
        }
    }

    UpdateGridViewRunnable(EmotionCustomListActivity_ activity) {
        this.activity = activity;
        // Never-taken branch that only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
