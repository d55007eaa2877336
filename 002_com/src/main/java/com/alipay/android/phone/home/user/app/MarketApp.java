/*
 * The same scene routing as HomeAdapterApp, except that every case other than "addAppToHome" falls
 * back to AppMarketActivity, so each start or restart opens one of two activities. onCreate stores
 * the bundle for onStart, and onRestart replaces it with the new bundle before routing. Extras are
 * forwarded whenever a bundle exists. Any exception while routing finishes the app by its ID.
 */
package com.alipay.android.phone.home.user.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.home.market.AddAppToHomeActivity;
import com.alipay.android.phone.home.market.AppMarketActivity;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ActivityApplication;

/**
 * scene 为 addAppToHome 时路由到 AddAppToHomeActivity，否则进入 AppMarketActivity
 */
public class MarketApp extends ActivityApplication {
    private static final String TAG = "MarketApp";
    /**
     * App ID passed to finishApp when routing fails.
     */
    private static final String ID = "20000081";

    // 路由的初始 bundle 
    private Bundle params;

    @Override
    protected void onCreate(Bundle bundle) {
        // Stored for onStart, which has no bundle parameter.
        params = bundle;
        LoggerFactory.getTraceLogger().debug(TAG, "MarketApp onCreate");

    }

    @Override
    protected void onStart() {
        LoggerFactory.getTraceLogger().debug(TAG, "MarketApp onStart");
        // 适配不同 scene 下进入  addAppToHome 的场景
        routeBunlde(params);
    }

    @Override
    protected void onRestart(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "MarketApp onRestart");
        // The restart bundle replaces the stored one and is routed at once.
        params = bundle;
        routeBunlde(bundle);
    }


    @Override
    public String getEntryClassName() {
        return "";
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onDestroy(Bundle arg0) {

    }

    /**
     * 针对不同的 scene 来走不同的流程，否则进入 AppMarketActivity，出错时 finish
     * @param bundle
     */
    private void routeBunlde(Bundle bundle) {
        try {
            if (bundle != null) {
                LoggerFactory.getTraceLogger().debug(TAG, "bundle:" + bundle.toString());
            }


            // The branches map as follows: {"scene":"addAppToHome"} goes to AddAppToHomeActivity;
            // {"scene":"other"} goes to AppMarketActivity with extras; an empty or null bundle
            // goes to AppMarketActivity.
            if (bundle != null && bundle.containsKey("scene")) {
                String from = bundle.getString("scene");
                // A null value under "scene" is unequal here and falls through to the market
                // branch.
                if (TextUtils.equals(from, "addAppToHome")) {
                    // 加跳转参数
                    Intent toAddAppToHomeActivityIntent = new Intent(getMicroApplicationContext().getApplicationContext(),
                            AddAppToHomeActivity.class);
                    toAddAppToHomeActivityIntent.putExtras(bundle);
                    getMicroApplicationContext().startActivity(this, toAddAppToHomeActivityIntent);
                }else{
                    Intent toAppGroupActivityIntent = new Intent(getMicroApplicationContext().getApplicationContext(),
                            AppMarketActivity.class);
                    // 加跳转参数
                    toAppGroupActivityIntent.putExtras(bundle);
                    getMicroApplicationContext().startActivity(this, toAppGroupActivityIntent);
                }
            } else {
                Intent toAppGroupActivityIntent = new Intent(getMicroApplicationContext().getApplicationContext(),
                        AppMarketActivity.class);
                // 加跳转参数
                if (bundle != null) {
                    toAppGroupActivityIntent.putExtras(bundle);
                }
                getMicroApplicationContext().startActivity(this, toAppGroupActivityIntent);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "create AppGroupActivity failed! ", e);
            // On failure the app closes itself by ID, whichever activity was being started.
            getMicroApplicationContext().finishApp(null, ID, null);
        }
    }

}
