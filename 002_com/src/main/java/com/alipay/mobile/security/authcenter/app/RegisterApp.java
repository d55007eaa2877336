/*
 * Wraps the phone registration screen as a micro-application. onCreate keeps the launch bundle,
 * and onStart opens the registration activity with that bundle as extras. onRestart reopens the
 * activity with the bundle it receives instead. No entry class name is returned, so the page is
 * opened only through startPage.
 */
package com.alipay.mobile.security.authcenter.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ali.user.mobile.register.ui.RegPurePhoneActivity;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;

/**
 * A simple wrapper application for Register activity
 */
public class RegisterApp extends ActivityApplication {

    private Bundle mParams;

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle params) {
        // Store params
        this.mParams = params;
    }

    @Override
    protected void onStart() {
        // Start RegPurePhoneActivity with params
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
        Context context = AlipayApplication.getInstance().getApplicationContext();
        Intent mIntent = new Intent(context, RegPurePhoneActivity.class);
        // A null bundle is allowed; the activity then starts with no extras.
        if (bundle != null) {
            mIntent.putExtras(bundle);
        }
        AlipayApplication.getInstance().getMicroApplicationContext().startActivity(this, mIntent);
    }
}
