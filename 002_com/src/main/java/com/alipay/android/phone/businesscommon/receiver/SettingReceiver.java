/*
 * On the language change action, starts SettingRpcRunnable on a new thread when the network is
 * available. Otherwise it sets localeSynced to false, so NetworkChangeReceiver uploads once a
 * connection returns.
 */
package com.alipay.android.phone.businesscommon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.businesscommon.utils.LanguageSettingUtils;
import com.alipay.mobile.common.transport.utils.NetworkUtils;

public class SettingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.alipay.mobile.language.CHANGE")) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                LanguageSettingUtils.localeSynced = false;
            } else {
                new Thread(new SettingRpcRunnable(this)).start();
            }
        }
    }
}
