package com.alipay.android.phone.businesscommon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.businesscommon.utils.LanguageSettingUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.locale.LocaleHelper;

/**
 * When the app goes to the background, uploads a language choice that is still marked for
 * upload and not yet synced.
 */
public class BackgroundReceiver extends BroadcastReceiver {
    public static final String BROUGHT_TO_BACKGROUND = "com.alipay.mobile.framework.BROUGHT_TO_BACKGROUND";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (BROUGHT_TO_BACKGROUND.equals(intent.getAction())) {
                LoggerFactory.getTraceLogger().debug("LanguageSetting", "接收切后台广播");
                if (LocaleHelper.getInstance().getUploadLocaleFlag() && !LanguageSettingUtils.localeSynced) {
                    // The RPC runs on a new thread because onReceive runs on the main thread.
                    new Thread(new BackgroundRpcRunnable(this)).start();
                }
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("BackgroundReceiver", t);
        }
    }
}
