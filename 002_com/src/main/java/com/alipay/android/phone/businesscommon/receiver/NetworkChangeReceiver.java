/*
 * Retries the locale upload when connectivity changes. For a CONNECTIVITY_ACTION broadcast, it
 * needs the network-state permission, an available active network and localeSynced still false. It
 * then starts NetworkRpcRunnable on a new thread unless ActivityHelper.isBrought2Foreground()
 * reports true. Every step sits inside one try block, so any failure is only logged.
 */
package com.alipay.android.phone.businesscommon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.PermissionChecker;

import com.alipay.android.phone.businesscommon.utils.LanguageSettingUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityHelper;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private static final String TAG = NetworkChangeReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                LoggerFactory.getTraceLogger().debug("LanguageSetting", "接收网络变化广播");
                // -1 is PermissionChecker.PERMISSION_DENIED. In that case only an error is logged,
                // and getActiveNetworkInfo, which needs this permission, is never called.
                if (PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == -1) {
                    LoggerFactory.getTraceLogger().error(TAG, "ACCESS_NETWORK_STATE PERMISSION_DENIED");
                } else {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    if (connectivityManager != null) {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // A null active network means no connection. An already synced locale also
                        // stops here, so the upload runs only while localeSynced is false.
                        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && !LanguageSettingUtils.localeSynced) {
                            // When isBrought2Foreground() is true, only a log line is written and
                            // no thread is started.
                            if (ActivityHelper.isBrought2Foreground()) {
                                LoggerFactory.getTraceLogger().debug("LanguageSetting", "在后台");
                            } else {
                                new Thread(new NetworkRpcRunnable(this)).start();
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
        }
    }
}
