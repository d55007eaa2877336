/*
 * Receives the phone blacklist string from the platform service and logs it. Any non-null value
 * goes to checkPhoneBlackUI on the fragment, and a null result is only logged.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.phoneblacklist.PhoneBlackListCallBack;

final class PhoneBlackListCallback implements PhoneBlackListCallBack {
    final SendSoundLiteFragment fragment;

    PhoneBlackListCallback(SendSoundLiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack(String phoneBlackString) {
        LoggerFactory.getTraceLogger().debug("SendSoundLiteFragment", "phoneBlackList=" + phoneBlackString);
        if (phoneBlackString != null) {
            this.fragment.checkPhoneBlackUI(phoneBlackString);
        }
    }
}
