/*
 * A Runnable that makes sure RouterSingleton exists and then installs PageRouterImpl's instance as
 * the activity router.
 */
package com.alipay.mobile.pagerouter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.pagerouter.impl.PageRouterImpl;
import com.alipay.mobile.quinox.api.activity.ActivityRouterManager;

public class RouterPipeline implements Runnable {

    public RouterPipeline() {
        // Boolean.FALSE unboxes to false, so the body never runs and only a reference to
        // ClassVerifier remains.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void run() {
        ActivityRouterManager instance = ActivityRouterManager.getInstance();
        // The result is discarded; the call only forces the singleton to be created.
        RouterSingleton.getInstance();
        int mode = RouterFlags.defaultMode;
        int i = RouterFlags.defaultMode;
        instance.setActivityRouter(PageRouterImpl.getInstance());
    }
}
