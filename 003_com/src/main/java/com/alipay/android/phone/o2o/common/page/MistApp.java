/*
 * Micro-application entry that turns each start or restart into a launch of O2oMistPageActivity.
 * onCreate and onRestart keep the latest launch bundle. route copies that bundle into the intent
 * extras, so the activity can read keys such as target, and starts the activity from the top
 * running app. Stop and destroy do nothing, and getEntryClassName returns null.
 */
package com.alipay.android.phone.o2o.common.page;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;

public class MistApp extends ActivityApplication {
    public static final String APP_ID = "20001105";
    private static final String TAG = "MistApp";
    private static final String KEY_TARGET = "target";
    private Bundle bundle;

    @Override
    protected void onStart() {
        route();
    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    protected void onRestart(Bundle bundle) {
        // A restart brings a new bundle, which replaces the old one before routing again.
        this.bundle = bundle;
        route();
    }
    private void route() {
        // Logging only; the launch still goes ahead when the bundle is null, just without extras.
        if (bundle != null) {
            LogCatUtil.debug(TAG, "schema in, target=" + bundle.getString("target") + ", pageName="  + bundle.getString("pageName") );
        } else {
            LogCatUtil.debug(TAG, "schema in, bundle=null");
        }

        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
                .getMicroApplicationContext();
        Intent intent = new Intent(microApplicationContext.getApplicationContext(), O2oMistPageActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started from the app currently on top rather than from this one.
        microApplicationContext.startActivity(microApplicationContext.findTopRunningApp(), intent);
    }

    @Override
    public String getEntryClassName() {
        return null;
    }
}
