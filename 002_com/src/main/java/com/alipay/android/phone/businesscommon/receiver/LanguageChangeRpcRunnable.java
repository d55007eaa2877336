/*
 * Uploads the current locale description for LanguageChangeReceiver. On success it clears the
 * "change" flag in the receiver's preferences and then LocaleHelper's upload flag. On failure with
 * a known user it sets localeSynced to false, which lets NetworkChangeReceiver retry on a later
 * connectivity change.
 */
package com.alipay.android.phone.businesscommon.receiver;

import com.alipay.android.phone.businesscommon.utils.LanguageSettingUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.locale.LocaleHelper;

final class LanguageChangeRpcRunnable implements Runnable {
    final LanguageChangeReceiver receiver;

    LanguageChangeRpcRunnable(LanguageChangeReceiver languageChangeReceiver) {
        this.receiver = languageChangeReceiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoggerFactory.getTraceLogger().debug("LanguageSetting", "LanguageChangeReceiver发RPC");
        if (!LanguageSettingUtils.syncLocale(LocaleHelper.getInstance().getAlipayLocaleDes())) {
            if (LanguageSettingUtils.userId != null) {
                LanguageSettingUtils.localeSynced = false;
            }
        } else {
            try {
                this.receiver.sharedPreferences.edit().putInt("change", 0).commit();
                LoggerFactory.getTraceLogger().debug("LanguageSetting", "reset sharedPreferences");
            } catch (Exception e) {
                // If writing the preference throws, the method returns before clearing the upload
                // flag, so the next qualifying login tries again.
                return;
            }
            LocaleHelper.getInstance().setUploadLocaleFlag(false);
        }
    }
}
