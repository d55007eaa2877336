/*
 * Micro-application entry: starting or restarting the app opens AssetAnalyzeActivity, but only
 * under the asset analysis app id.
 */
package com.alipay.android.widgets.asset;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;

public class AssetApp extends ActivityApplication {
    public static final String ASSET_ANALYZE_APPID = "20000243";

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onStart() {
        // Other app ids leave onStart doing nothing.
        if (ASSET_ANALYZE_APPID.equals(getAppId())) {
            Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), AssetAnalyzeActivity.class);
            getMicroApplicationContext().startActivity(AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp(), intent);
        }

    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onRestart(Bundle bundle) {
        // A restart repeats the launch, so the activity opens again.
        onStart();
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public String getEntryClassName() {
        return "";
    }
}
