/*
 * Micro-application that opens one of three activities, chosen by the "target" string in its
 * launch bundle, on both create and restart. The whole bundle is forwarded as extras, so the
 * started page receives every key, target included.
 */
package com.alipay.mobile.pubsvc.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.pubsvc.tmlife.view.activity.TMLifeHomeActivity_;
import com.alipay.mobile.pubsvc.tmlife.view.activity.TMLifeMerchantDynamicsActivity_;
import com.alipay.mobile.pubsvc.tmlife.view.activity.TMLifeSettingActivity_;

public class TMLifeApp extends ActivityApplication {
    @Override
    protected void onCreate(Bundle bundle) {
        routeToPage(bundle);
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    public boolean canRestart(Bundle bundle) {
        return false;
    }

    @Override
    protected void onRestart(Bundle bundle) {
        Bundle arg = bundle;
        routeToPage(arg);
    }

    /**
     * A null bundle is logged and nothing starts. When the bundle has no "target" key, the default
     * opens the merchant dynamics page; for example, a bundle holding only other keys routes
     * there.
     */
    private void routeToPage(Bundle arg) {
        if (arg == null) {
            LogCatUtil.error("PP_TMLifeApp", "route: bundle is null");
            return;
        }

        // getString falls back to "dynamicPage" only for a missing key or a null value; an empty
        // string is not replaced by the default and ends in the unknown-target branch.
        String target = arg.getString("target", "dynamicPage");
        Intent intent = new Intent();

        // Only these three target values set a component class. Any other value is logged and
        // nothing is started.
        if (TextUtils.equals(target, "dynamicPage")) {
            intent.setClass(getMicroApplicationContext().getApplicationContext(), TMLifeMerchantDynamicsActivity_.class);
        } else if (TextUtils.equals(target, "homePage")) {
            intent.setClass(getMicroApplicationContext().getApplicationContext(), TMLifeHomeActivity_.class);
        } else if (TextUtils.equals(target, "settingPage")) {
            intent.setClass(getMicroApplicationContext().getApplicationContext(), TMLifeSettingActivity_.class);
        } else {
            LogCatUtil.error("PP_TMLifeApp", "route: unknown target " + target);
            return;
        }

        intent.putExtras(arg);
        getMicroApplicationContext().startActivity(this, intent);
    }

    @Override
    public String getEntryClassName() {
        return null;
    }
}
