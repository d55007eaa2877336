/*
 * Stand-in for the pay engine's terminal id helper (the pay server that issues terminal ids is not
 * rebuilt): it asks the PayHelperServcie registered with the framework for the stored id, null
 * when no service or no id is there.
 */
package com.alipay.android.app.helper;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

public class TidHelper {

    public static Tid loadLocalTid() {
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        if (context == null) {
            return null;
        }
        PayHelperServcie service = (PayHelperServcie) context.findServiceByInterface(PayHelperServcie.class.getName());
        return service == null ? null : service.loadLocalTid();
    }
}
