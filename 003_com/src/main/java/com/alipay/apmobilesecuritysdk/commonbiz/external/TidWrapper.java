/*
 * Obtains the TID from the payment helper service, found through the framework's micro-application
 * context, which loads an existing TID or creates one.
 */
package com.alipay.apmobilesecuritysdk.commonbiz.external;

import com.alipay.android.app.helper.PayHelperServcie;
import com.alipay.android.app.helper.Tid;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class TidWrapper {

    public TidWrapper() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 获取tid
     */
    public static String getTid() {
        String tid = "";
        // Any throwable, including a missing helper service, is swallowed, and the method returns
        // the empty string set above.
        try {
            PayHelperServcie helperServ =
                    (PayHelperServcie) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                            .getExtServiceByInterface(PayHelperServcie.class.getName());
            Tid tidObj = helperServ.loadOrCreateTID();
            // A null Tid object is also mapped to the empty string.
            tid = tidObj == null ? "" : tidObj.getTid();
        } catch (Throwable e) {
        }
        return tid;
    }
}
