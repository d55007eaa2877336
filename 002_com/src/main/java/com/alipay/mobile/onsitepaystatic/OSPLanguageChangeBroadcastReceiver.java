/*
 * Refetches the config and pay channels in the background when the language-change action arrives;
 * the receiver logs every intent it gets but does nothing for any other action.
 */
package com.alipay.mobile.onsitepaystatic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 监听语言变更广播，对数据进行更新
 */
public class OSPLanguageChangeBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        String TAG="OSPLanguage";
        LoggerFactory.getTraceLogger().debug(TAG,"on receive "+paramIntent.getAction());
        if( TextUtils.equals("com.alipay.mobile.language.CHANGE",paramIntent.getAction())){
            LoggerFactory.getTraceLogger().debug(TAG, "get language change broad cast");
            ConfigUtilBiz.ftechConfigAtBackground(null);
            ConfigUtilBiz.fetchPayChannlesAtBackground(null);
        }
    }
}
