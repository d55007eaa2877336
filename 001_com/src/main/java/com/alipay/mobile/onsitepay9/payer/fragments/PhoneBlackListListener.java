/*
 * Receives the phone blacklist string from the framework's blacklist service, logs it, and passes
 * any non-null value to SendSoundFragment.checkPhoneBlackList.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.phoneblacklist.PhoneBlackListCallBack;

final class PhoneBlackListListener implements PhoneBlackListCallBack {
    final SendSoundFragment fragment;

    PhoneBlackListListener(SendSoundFragment sendSoundFragment) {
        this.fragment = sendSoundFragment;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void callBack(String phoneBlackList) {
        LoggerFactory.getTraceLogger().debug("SendSoundFragment", "phoneBlackList=" + phoneBlackList);
        // A null result is only logged, and the fragment's check is skipped.
        if (phoneBlackList != null) {
            fragment.checkPhoneBlackList(phoneBlackList);
        }
    }

}
