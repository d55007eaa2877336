package com.alipay.mobile.security.faceauth.ui.bank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.security.bio.utils.BioLog;

/**
 * Stops detection when the screen goes off, as the home key does.
 */
final class ScreenOffReceiver extends BroadcastReceiver {
    final SimpleFaceDetectActivity activity;

    ScreenOffReceiver(SimpleFaceDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BioLog.i("screen off");
        if (this.activity.mFaceDetectWorkspace != null) {
            this.activity.mFaceDetectWorkspace.stopDetect();
        }
    }
}
