package com.alipay.mobile.beehive.capture.service.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.beehive.capture.service.CaptureListener;
import com.alipay.mobile.beehive.capture.service.CaptureService;
import com.alipay.mobile.beehive.capture.utils.Logger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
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

    /**
     * Hands one picture of a capture session that goes on to the listener; the listener is kept
     * for the pictures that follow.
     */
    public static void addOneMorePicToSession(MediaInfo mediaInfo) {
        notifyAction(false, mediaInfo, false);
    }

    /**
     * Tells the page that opened the capture of a recorder event (e.g. the recorder being
     * prepared), as a local broadcast whose action is the event's name and whose extras are its
     * data. isFinish ends the capture session with it.
     */
    public static void notifyRecorderEvent(String event, Bundle data, boolean isFinish) {
        if (isFinish) {
            sCaptureListener = null;
        }
        Intent intent = new Intent(event);
        if (data != null) {
            intent.putExtras(data);
        }
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).sendBroadcast(intent);
    }
}
