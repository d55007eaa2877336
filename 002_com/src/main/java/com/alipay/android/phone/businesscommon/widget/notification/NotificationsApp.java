/*
 * Acts as a micro-application entry that keeps the bundle passed to onCreate for getBundle. On
 * every start it launches NotificationSettingActivity through the micro-application context; its
 * other lifecycle callbacks are empty.
 */
package com.alipay.android.phone.businesscommon.widget.notification;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;

public class NotificationsApp extends ActivityApplication {

    private Bundle mBundle;

    public Bundle getBundle() {
        return mBundle;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Each onCreate call replaces the stored bundle; getBundle returns null before the first
        // call.
        mBundle = bundle;
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    protected void onRestart(Bundle bundle) {

    }

    @Override
    protected void onStart() {
        Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), NotificationSettingActivity.class);
        getMicroApplicationContext().startActivity(this, intent);
    }

    @Override
    protected void onStop() {

    }
}
