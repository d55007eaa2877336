/*
 * Uploads the locale after a language change. Success clears LocaleHelper's upload flag and sets
 * localeSynced, while failure with a known user sets localeSynced to false for a retry on network
 * change. Unlike the network and background runnables, a missing user id does not count as success
 * here and leaves localeSynced unchanged.
 */
package com.alipay.android.phone.businesscommon.receiver;

import com.alipay.android.phone.businesscommon.utils.LanguageSettingUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.locale.LocaleHelper;

final class SettingRpcRunnable implements Runnable {
    final SettingReceiver receiver;

    SettingRpcRunnable(SettingReceiver settingReceiver) {
        this.receiver = settingReceiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoggerFactory.getTraceLogger().debug("LanguageSetting", "SettingReceiver发RPC");
        if (LanguageSettingUtils.syncLocale(LocaleHelper.getInstance().getAlipayLocaleDes())) {
            LocaleHelper.getInstance().setUploadLocaleFlag(false);
            LanguageSettingUtils.localeSynced = true;
        } else if (LanguageSettingUtils.userId != null) {
            LanguageSettingUtils.localeSynced = false;
        }
    }
}
