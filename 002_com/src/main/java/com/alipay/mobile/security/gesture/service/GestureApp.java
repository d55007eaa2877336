package com.alipay.mobile.security.gesture.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.security.AuthenticateMode;
import com.alipay.mobile.security.gesture.ui.FingerPrintSettingActivity;
import com.alipay.mobile.security.gesture.ui.FingerPrintVerifyActivity_;
import com.alipay.mobile.security.gesture.ui.GestureActivity_;
import com.alipay.mobile.security.gesture.ui.GestureSettingActivity;

/**
 * The gesture app (GestureServiceImpl.GESTURE_APP_ID) that the gesture service starts: it opens
 * the screen that the start's gestureEnum names, the check (GestureActivity_, or
 * FingerPrintVerifyActivity_ for the fingerprint mode) or the setting (GestureSettingActivity, or
 * FingerPrintSettingActivity for the fingerprint mode), with the start's params.
 */
public class GestureApp extends ActivityApplication {

    private Bundle mParams;

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle params) {
        this.mParams = params;
    }

    @Override
    protected void onStart() {
        startPage(mParams);
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onDestroy(Bundle arg0) {
    }

    @Override
    protected void onRestart(Bundle arg0) {
        startPage(arg0);
    }

    private void startPage(Bundle bundle) {
        Bundle params = bundle != null ? bundle : new Bundle();
        boolean fingerprint = params.getInt("authenticateMode", -1) == AuthenticateMode.FINGERPRINT.ordinal();
        boolean setting = GestureServiceImpl.GestureEnum.SETTINGGESTURE.name()
                .equals(params.getString(GestureServiceImpl.KEY_GESTURE_ENUM));
        Class<?> page = setting ? (fingerprint ? FingerPrintSettingActivity.class : GestureSettingActivity.class)
                : (fingerprint ? FingerPrintVerifyActivity_.class : GestureActivity_.class);
        Context context = AlipayApplication.getInstance().getApplicationContext();
        Intent intent = new Intent(context, page);
        intent.putExtras(params);
        AlipayApplication.getInstance().getMicroApplicationContext().startActivity(this, intent);
    }
}
