/*
 * Performs the same sync as BackgroundRpcRunnable for NetworkChangeReceiver. On success, or with
 * no user id, it clears the upload flag and sets localeSynced to true. A failure with a user id
 * leaves localeSynced false, so the next connectivity broadcast tries again.
 */
package com.alipay.android.phone.businesscommon.receiver;

import com.alipay.android.phone.businesscommon.utils.LanguageSettingUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.locale.LocaleHelper;

final class NetworkRpcRunnable implements Runnable {
    final NetworkChangeReceiver receiver;

    NetworkRpcRunnable(NetworkChangeReceiver networkChangeReceiver) {
        this.receiver = networkChangeReceiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoggerFactory.getTraceLogger().debug("LanguageSetting", "BackgroundReceiver发RPC");
        if (LanguageSettingUtils.syncLocale(LocaleHelper.getInstance().getAlipayLocaleDes()) || LanguageSettingUtils.userId == null) {
            LocaleHelper.getInstance().setUploadLocaleFlag(false);
            LanguageSettingUtils.localeSynced = true;
        }
    }
}
