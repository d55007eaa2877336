/*
 * Micro-application entry that opens the font size settings screen. onCreate keeps the launch
 * bundle for getBundle, and onStart launches FontSizeSettingActivity through the micro application
 * context on each start. The other lifecycle callbacks do nothing.
 */
package com.alipay.android.phone.businesscommon.fontsize;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;

public class FontSizeApp extends ActivityApplication {

    private Bundle mBundle = null;

    @Override
    protected void onCreate(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    protected void onStart() {
        Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(),
                FontSizeSettingActivity.class);
        getMicroApplicationContext().startActivity(this, intent);
    }

    @Override
    protected void onRestart(Bundle bundle) {

    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    public Bundle getBundle() {
        return this.mBundle;
    }

    @Override
    public String getEntryClassName() {
        return null;
    }
}
