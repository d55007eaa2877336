/*
 * Broadcast receiver for CaptureV2OrientationActivity that applies UI update commands carried in
 * intent extras. onReceive does not read the intent itself. It wraps the call in a closure and
 * hands it to the aspect center, together with a join point built from the static part made once
 * in the static block. updateUiFromBroadcast forwards the extras to the activity's command, flash,
 * tip, quit, AI-scan and generic update handlers, in that order. It also sets the record button's
 * enabled state and background when that key is present.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.beehive.capture.service.CaptureParam;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CaptureV2OrientationReceiver extends BroadcastReceiver {
    /**
     * Static join point part describing onReceive, built once and shared by every broadcast.
     */
    private static final JoinPoint.StaticPart joinPoint;
    final CaptureV2OrientationActivity activity;

    static {
        Factory factory = new Factory("CaptureV2OrientationActivity.java", CaptureV2OrientationReceiver.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive",
                "com.alipay.mobile.beehive.capture.activity.CaptureV2OrientationActivity$9",
                "android.content.Context:android.content.Intent", "context:intent", "", "void"), 757);
    }

    CaptureV2OrientationReceiver(CaptureV2OrientationActivity captureV2OrientationActivity) {
        this.activity = captureV2OrientationActivity;
    }

    static final void updateUiFromBroadcast(CaptureV2OrientationReceiver captureV2OrientationReceiver, Intent intent) {
        Bundle extras = intent.getExtras();
        // An intent without extras changes nothing.
        if (extras != null) {
            captureV2OrientationReceiver.activity.handleCMD(extras);
            // The key is tested first because Bundle.getBoolean returns false when the key is
            // absent, and that would disable the button.
            if (extras.containsKey(CaptureParam.UPDATE_UI_ENABLE_RECORD_BTN)) {
                captureV2OrientationReceiver.activity.mCaptureButton.setEnabled(extras.getBoolean(CaptureParam.UPDATE_UI_ENABLE_RECORD_BTN));
                // The background follows the state just set: the default drawable when enabled,
                // the disabled drawable otherwise.
                captureV2OrientationReceiver.activity.mCaptureButton.setBackgroundDrawable(captureV2OrientationReceiver.activity.mCaptureButton.isEnabled() ? captureV2OrientationReceiver.activity.mDefaultRecordBtnBg : captureV2OrientationReceiver.activity.mDisabledRecordBtnBg);
            }
            captureV2OrientationReceiver.activity.updateFlashBtnStatus(extras);
            captureV2OrientationReceiver.activity.updateTips(extras);
            captureV2OrientationReceiver.activity.handleQuitCMD(extras);
            captureV2OrientationReceiver.activity.handleAIScanEffect(extras);
            captureV2OrientationReceiver.activity.dispatchUpdateUI(extras);
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        AliAspectCenter.aspectOf().doAspect(new CaptureV2OrientationActivity$9$AjcClosure1(new Object[]{this, context, intent, Factory.makeJP(joinPoint, this, this, context, intent)}).linkClosureAndJoinPoint(69648));
    }
}
