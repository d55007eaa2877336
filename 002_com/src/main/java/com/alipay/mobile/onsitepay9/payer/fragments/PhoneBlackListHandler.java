/*
 * Receives the phone blacklist string for SendSoundFragment, logs it, and forwards only non-null
 * values to checkPhoneBlackList.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.phoneblacklist.PhoneBlackListCallBack;

final class PhoneBlackListHandler implements PhoneBlackListCallBack {
    final SendSoundFragment fragment;

    PhoneBlackListHandler(SendSoundFragment sendSoundFragment) {
        this.fragment = sendSoundFragment;
    }

    public final void callBack(String str) {
        LoggerFactory.getTraceLogger().debug("SendSoundFragment", "phoneBlackList=" + str);
        if (str != null) {
            // When the fragment is an AnnotatedSendSoundFragment, this call is posted to the UI
            // thread and dropped if the activity is gone.
            this.fragment.checkPhoneBlackList(str);
        }
    }
}
