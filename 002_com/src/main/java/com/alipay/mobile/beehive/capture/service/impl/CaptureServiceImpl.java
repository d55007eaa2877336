package com.alipay.mobile.beehive.capture.service.impl;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.beehive.capture.service.CaptureListener;
import com.alipay.mobile.beehive.capture.service.CaptureService;
import com.alipay.mobile.beehive.capture.utils.Logger;
import com.alipay.mobile.framework.app.MicroApplication;

/**
 * Opens the capture screen and keeps the caller's listener until the capture ends; the capture
 * screens tell it the outcome through notifyAction.
 */
public class CaptureServiceImpl extends CaptureService {
    private static final String TAG = "CaptureServiceImpl";
    private static final String CAPTURE_CLASS = "com.alipay.mobile.beehive.capture.activity.CaptureActivity";

    /**
     * The listener of the capture last opened, or null once it has been told the end.
     */
    static CaptureListener sCaptureListener;

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
        sCaptureListener = null;
    }

    @Override
    public void capture(MicroApplication app, CaptureListener listener, String businessId, Bundle params) {
        sCaptureListener = listener;
        Intent intent = new Intent();
        intent.setClassName(getMicroApplicationContext().getApplicationContext(), CAPTURE_CLASS);
        if (params != null) {
            intent.putExtras(params);
        }
        intent.putExtra("businessId", businessId);
        getMicroApplicationContext().startActivity(app, intent);
    }

    /**
     * Tells the listener how the capture went. isFinish is true when the capture session ends
     * with this action, so the listener is dropped after it; false keeps it for the next record.
     */
    public static void notifyAction(boolean isCancel, MediaInfo mediaInfo, boolean isFinish) {
        CaptureListener listener = sCaptureListener;
        if (isFinish) {
            sCaptureListener = null;
        }
        if (listener == null) {
            Logger.debug(TAG, "notifyAction: no listener, isCancel = " + isCancel);
            return;
        }
        listener.onAction(isCancel, mediaInfo);
    }
}
