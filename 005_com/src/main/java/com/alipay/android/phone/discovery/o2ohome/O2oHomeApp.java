/*
 * A micro application whose only job is to open ShareActivity each time it starts or restarts,
 * passing the launch bundle along as intent extras. The bundle from onCreate or onRestart is kept
 * in a field for invoke; when there is no bundle, nothing is opened.
 */
package com.alipay.android.phone.discovery.o2ohome;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.phone.discovery.o2ohome.share.ShareActivity;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;

/**
 * 分享小应用，启动分享页面
 * 
 */
public class O2oHomeApp extends ActivityApplication {

    private Bundle bundle;

    @Override
    public String getEntryClassName() {
        // No entry class is given; the share page is started by invoke instead.
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    protected void onStart() {
        invoke();
    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    protected void onRestart(Bundle bundle) {
        this.bundle = bundle;
        invoke();
    }

    /**
     * start the out Intent Manually and pass params.
     * 
     */
    private void invoke() {
        if (bundle == null) {
            return;
        }
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
            .getMicroApplicationContext();

        Intent intent = new Intent(microApplicationContext.getApplicationContext(), ShareActivity.class);
        // The extras carry every key of the launch bundle, and the activity is started through the
        // micro application context with this app as its owner.
        intent.putExtras(bundle);
        // 以当前MicroApplication启动页面
        microApplicationContext.startActivity(this, intent);
    }
}
