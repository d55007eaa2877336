/*
 * Runs once per install to load the payment bundle, and records completion in private
 * SharedPreferences so later runs skip the load.
 */
package com.alipay.mobile.onsitepaystatic;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class OnsitePayBundleLoaderValve implements Runnable {

    private static final String TAG = OnsitePayBundleLoaderValve.class.getSimpleName();

    @Override public void run() {

        // 仅在尚未标记完成时加载 bundle
        SharedPreferences osPerf = AlipayApplication.getInstance().getSharedPreferences(
            "OSP_DEX_OPT_DONE",
            Context.MODE_PRIVATE);
        // The flag is missing on first run, so the default false starts the load.
        Boolean dexopt = osPerf.getBoolean("OSP_DEX_OPT_DONE_KEY", false);
        if (!dexopt) {
            LoggerFactory.getTraceLogger().debug(TAG,"start load onsitepay bundle!");
            LauncherApplicationAgent.getInstance().getBundleContext().loadBundle("android-phone-wallet-onsitepay");
            LoggerFactory.getTraceLogger().debug(TAG, "finish load onsitepay bundle!");
            // The flag is written only after loadBundle returns; if the load throws, the flag
            // stays unset and the next run tries again. commit writes synchronously on this
            // thread.
            osPerf.edit().putBoolean("OSP_DEX_OPT_DONE_KEY", true).commit();
        }
    }
}
