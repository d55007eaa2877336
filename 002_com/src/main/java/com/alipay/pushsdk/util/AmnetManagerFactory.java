package com.alipay.pushsdk.util;

import com.alipay.mobile.common.amnet.api.AmnetManager;
import com.alipay.mobile.common.amnet.api.AmnetManagerStandIn;

/**
 * Hands the push process its one network link manager, made on first use.
 */
public class AmnetManagerFactory {
    private static AmnetManager amnetManager;

    public static synchronized AmnetManager getInstance() {
        if (amnetManager == null) {
            amnetManager = new AmnetManagerStandIn();
        }
        return amnetManager;
    }

    public static AmnetManager getAmnetManager() {
        return getInstance();
    }
}
