/*
 * Task queued by EmotionDetailActivity_.updateListViewByBriefVO that carries the brief object.
 * run() applies the superclass update through the static bridge.
 */
package com.alipay.mobile.emotion.activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;

class UpdateListViewByBriefVORunnable
        implements Runnable {
    final EmotionDetailActivity_ activity;
    final EmotionPackageBriefVO briefVO;

    public void run() {
        // For a finishing activity the update is dropped, not retried, so views of a closing
        // screen are not touched.
        if (!activity.isFinishing()) {
            EmotionDetailActivity_.runSuperUpdateListViewByBriefVO(activity, briefVO);
        }
    }

    UpdateListViewByBriefVORunnable(EmotionDetailActivity_ activity, EmotionPackageBriefVO briefVO) {
        this.activity = activity;
        this.briefVO = briefVO;
        // Never-taken branch that only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
