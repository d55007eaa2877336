/*
 * Logout task scheduled by EmotionReceiver that destroys both emotion data managers. Unlike the
 * login task, it creates nothing again and leaves the exchange helper and sync callback as they
 * are.
 */
package com.alipay.mobile.emotion.app;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager;

class EmotionLogoutRunnable implements Runnable {
    final EmotionReceiver receiver;

    EmotionLogoutRunnable(EmotionReceiver receiver) {
        this.receiver = receiver;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void run() {
        EmotionDataManager.destroy();
        CustomEmotionDataManager.destroy();
    }
}
