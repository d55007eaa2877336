/*
 * Sends the current locale description through LanguageSettingUtils.syncLocale. On success, or
 * when no user id is set, it clears LocaleHelper's upload flag and marks the locale as synced.
 */
package com.alipay.android.phone.businesscommon.receiver;

import com.alipay.android.phone.businesscommon.utils.LanguageSettingUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.locale.LocaleHelper;

final class BackgroundRpcRunnable implements Runnable {
    final BackgroundReceiver receiver;

    BackgroundRpcRunnable(BackgroundReceiver backgroundReceiver) {
        this.receiver = backgroundReceiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoggerFactory.getTraceLogger().debug("LanguageSetting", "BackgroundReceiver发RPC");
        // syncLocale always runs first. A failed sync with no user id is still marked synced,
        // while a failure with a user id leaves both flags unchanged.
        if (LanguageSettingUtils.syncLocale(LocaleHelper.getInstance().getAlipayLocaleDes()) || LanguageSettingUtils.userId == null) {
            LocaleHelper.getInstance().setUploadLocaleFlag(false);
            LanguageSettingUtils.localeSynced = true;
        }
    }
}
