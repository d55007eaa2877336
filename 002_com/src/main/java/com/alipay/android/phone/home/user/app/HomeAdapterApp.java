/*
 * A micro-application that looks at its launch bundle on each start and restart, and forwards that
 * bundle to AddAppToHomeActivity only when the "scene" value is "addAppToHome". onCreate only
 * stores the bundle, and onStart routes the stored one. onRestart replaces the stored bundle with
 * the new one before routing, so a restart acts on the latest parameters. Any other scene, a
 * missing key or a null bundle starts nothing. If building or starting the intent throws, the app
 * finishes itself by its ID.
 */
package com.alipay.android.phone.home.user.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.home.market.AddAppToHomeActivity;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ActivityApplication;

/**
 * scene 为 addAppToHome 时，带着 bundle 路由到 AddAppToHomeActivity
 */
public class HomeAdapterApp extends ActivityApplication {
    private static final String TAG = "HomeAdapterApp";
    /**
     * App ID passed to finishApp when routing fails.
     */
    private static final String ID = "20001123";

    // 路由的初始 bundle 
    private Bundle params;

    @Override
    protected void onCreate(Bundle bundle) {
        // Kept because onStart receives no bundle, and routing happens there.
        params = bundle;
        LoggerFactory.getTraceLogger().debug(TAG, "HomeAdapterApp onCreate");

    }

    @Override
    protected void onStart() {
        LoggerFactory.getTraceLogger().debug(TAG, "HomeAdapterApp onStart");
        // 适配不同 scene 下进入  addAppToHome 的场景
        routeBunlde(params);
    }

    @Override
    protected void onRestart(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "HomeAdapterApp onRestart");
        // Replaced so params matches the bundle routed on this restart.
        params = bundle;
        routeBunlde(bundle);
    }


    @Override
    public String getEntryClassName() {
        // No entry class is named; the activity is started from routeBunlde instead.
        return "";
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onDestroy(Bundle arg0) {

    }

    /**
     * 针对不同的 scene 来走不同的流程，出错时 finish
     * @param bundle
     */
    private void routeBunlde(Bundle bundle) {
        try {
            if (bundle != null) {
                LoggerFactory.getTraceLogger().debug(TAG, "bundle:" + bundle.toString());
            }

            // TextUtils.equals tolerates a null value, so a "scene" key mapped to null compares
            // unequal and nothing is started.
            if (bundle != null && bundle.containsKey("scene")) {
                String from = bundle.getString("scene");
                if (TextUtils.equals(from, "addAppToHome")) {
                    // 加跳转参数
                    Intent toAddAppToHomeActivityIntent = new Intent(getMicroApplicationContext().getApplicationContext(),
                            AddAppToHomeActivity.class);
                    // All extras, including "scene" itself, are copied so the target activity sees
                    // the same parameters.
                    toAddAppToHomeActivityIntent.putExtras(bundle);
                    getMicroApplicationContext().startActivity(this, toAddAppToHomeActivityIntent);
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "create AddAppToHomeActivity failed! ", e);
            // Any exception from building or starting the intent closes this micro-application by
            // its ID instead of leaving it without a started activity.
            getMicroApplicationContext().finishApp(null, ID, null);
        }
    }

}
