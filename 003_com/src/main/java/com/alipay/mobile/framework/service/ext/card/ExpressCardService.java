package com.alipay.mobile.framework.service.ext.card;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Opens the flow that adds a new express (quick-pay) bank card and tells the callback how it
 * ended.
 */
public abstract class ExpressCardService extends ExternalService {

    /**
     * Adds a card for the application or source of this id; params carries the flow's options.
     */
    public abstract void newExpressCard(String appId, NewExpressCardCallback callback, Bundle params);

    /**
     * Adds a card for the product of this code.
     */
    public abstract void newExpressCardV2(String productCode, NewExpressCardCallbackV2 callback, Bundle params);
}
