package com.alipay.mobile.onsitepayservice.api;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Turns the user's on-site payment (pay code) switch on or off, telling the caller how it went.
 */
public abstract class OnsitepayConfigService extends ExternalService {
    /**
     * Told the outcome of a switch change.
     */
    public interface OnsitepaySwitchCallback {
        void onSuccess();

        void onFailed(int errorCode);
    }

    public abstract void setOnsitepaySwitch(boolean enable, OnsitepaySwitchCallback callback);

    /**
     * Changes the switch on behalf of the named page.
     */
    public abstract void setOnsitepaySwitch(boolean enable, String reqFrom, OnsitepaySwitchCallback callback);
}
