package com.alipay.android.app.birdnest.api;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * A service the payment result page calls for actions of its own, such as the ad spaces it
 * shows; each kind of action is declared by the subclass.
 */
public abstract class UniResultActionService extends ExternalService {

    /**
     * The result page hands over its data, as JSON text, when it is shown.
     */
    public abstract void setData(String data);
}
