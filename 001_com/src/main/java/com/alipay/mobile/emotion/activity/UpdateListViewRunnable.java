/*
 * Task queued by EmotionDetailActivity_.updateListView that holds the detail response until the UI
 * thread runs it.
 */
package com.alipay.mobile.emotion.activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageDetailResp;

class UpdateListViewRunnable
        implements Runnable {
    final EmotionDetailActivity_ activity;
    final EmotionPackageDetailResp result;

    public void run() {
        // The finishing check happens when the task runs, not when it was queued, so a screen
        // closed in between gets no update.
        if (!activity.isFinishing()) {
            EmotionDetailActivity_.runSuperUpdateListView(activity, result);
        }
    }

    UpdateListViewRunnable(EmotionDetailActivity_ activity, EmotionPackageDetailResp result) {
        this.activity = activity;
        this.result = result;
        // Never-taken branch that only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
