/*
 * Reacts to the SECURITY_LOGIN broadcast. The first time, it registers a SettingReceiver for the
 * language change action. For a login without the withPwd flag, while LocaleHelper still wants an
 * upload, it reads the "change" flag from the "locale" preferences. When that flag is 1 it starts
 * LanguageChangeRpcRunnable on a new thread. The preferences object is kept in a field so that
 * runnable can reset the flag after a successful sync.
 */
package com.alipay.android.phone.businesscommon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.locale.LocaleHelper;

public class LanguageChangeReceiver extends BroadcastReceiver {
    public static final String IS_WITH_PWD = "com.alipay.security.withPwd";
    public static final String SECURITY_LOGIN = "com.alipay.security.login";
    private SettingReceiver mReceiver;
    SharedPreferences sharedPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(SECURITY_LOGIN)) {
            LoggerFactory.getTraceLogger().debug("LanguageSetting", "SECURITY_LOGIN");
            // The null check keeps this instance from registering a second SettingReceiver on
            // later logins. Registration uses the context passed to onReceive.
            if (this.mReceiver == null) {
                this.mReceiver = new SettingReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.alipay.mobile.language.CHANGE");
                context.registerReceiver(this.mReceiver, intentFilter);
                LoggerFactory.getTraceLogger().debug("LanguageSetting", "SettingReceiver注册");
            }
            // Bundle.getBoolean returns false for an absent key, so a login intent without the
            // flag is treated as one without a password.
            if (!intent.getExtras().getBoolean(IS_WITH_PWD) && LocaleHelper.getInstance().getUploadLocaleFlag()) {
                LoggerFactory.getTraceLogger().debug("LanguageSetting", "!isWithPwd");
                try {
                    this.sharedPreferences = context.getSharedPreferences("locale", Context.MODE_PRIVATE);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().debug("LanguageSetting", "sharedPreferences == null");
                }
                int changeFlag = this.sharedPreferences.getInt("change", 0);
                LoggerFactory.getTraceLogger().debug("LanguageSetting", "changeFlag=" + changeFlag);
                // Any value other than 1, including the default 0 for a missing key, skips the
                // upload.
                if (changeFlag == 1) {
                    new Thread(new LanguageChangeRpcRunnable(this)).start();
                }
            }
        }
    }
}
