/*
 * Records click behaviour events under business type CITYSERVICE, with seed IDs prefixed
 * "TRANSPAY-".
 */
package com.alipay.android.phone.offlinepay.nfc.log;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class LogBehavior {

    public static final String BIZ_TYPE        = "CITYSERVICE";

    public static final String SEEDID_PREFIX   = "TRANSPAY-";

    public static void click(final String seedId) {
        // Logs on a new low-priority thread, so the caller does not wait. For example,
        // click("NfcApiOpen") logs seed "TRANSPAY-NfcApiOpen" with user-case value "-".
        Thread thread = new Thread(new Runnable() {
            
            @Override
            public void run() {
                click(seedId, "-");
            }
        });
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    static void click(final String userCaseID, final String value) {

        if (TextUtils.isEmpty(userCaseID)) {
            return;
        }

        // The first argument forms the seed ID, and the second becomes the user-case ID.
        String seedID = SEEDID_PREFIX + userCaseID;
        Behavor b = new Behavor();
        b.setBehaviourPro(BIZ_TYPE);
        b.setUserCaseID(value);
        b.setSeedID(seedID);
        LoggerFactory.getBehavorLogger().click(b);
    }
}
