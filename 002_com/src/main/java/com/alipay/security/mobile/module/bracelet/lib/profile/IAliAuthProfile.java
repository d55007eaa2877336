package com.alipay.security.mobile.module.bracelet.lib.profile;

import com.alipay.security.mobile.module.bracelet.lib.service.AliIAuthService;

/* Provides interface of a wearable profile.
 */
public interface IAliAuthProfile {
    /**
     * Return wearable auth service instance
     *
     * @return wearable auth service
     */
    AliIAuthService getAuthService();

    /**
     * Initialization.
     *
     * @return True for success, false otherwise.
     */
    boolean init();

    /**
     * Free resources.
     */
    void cleanup();
}
