/*
 * Runs when the phone-book page has waited too long for data. It logs a debug trace, asks the
 * fragment to load anyway, and records a per-user load-failure flag in preferences.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;

final class PhoneBookLoadTimeoutRunnable implements Runnable {
    final String userId;
    final PhoneBookSingleFragment outerFragment;

    PhoneBookLoadTimeoutRunnable(PhoneBookSingleFragment phoneBookSingleFragment, String userId) {
        this.outerFragment = phoneBookSingleFragment;
        this.userId = userId;
    }

    public final void run() {
        LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "手机通讯录页面等待超时");
        this.outerFragment.sendLoadMessage();
        // The key is the fixed prefix followed by the user id, so each user gets a separate flag.
        SocialPreferenceManager.putBoolean("mobile_load_fail" + this.userId, true);
    }
}
