/*
 * Stand-in for the quick-pay card service (ExpressCardService): adding a card is signed by the card
 * server, which is not rebuilt. Each request ends with the "not added" result (false, no card) that
 * the callers already handle by leaving their card lists as they are.
 */
package com.alipay.mobile.framework.service.ext.card;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class ExpressCardServiceImpl extends ExpressCardService {
    private static final String TAG = "ExpressCardService";

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

    @Override
    public void newExpressCard(String appId, NewExpressCardCallback callback, Bundle params) {
        LoggerFactory.getTraceLogger().info(TAG, "newExpressCard " + appId + ": no card server");
        if (callback != null) {
            callback.callback(false);
        }
    }

    @Override
    public void newExpressCardV2(String productCode, NewExpressCardCallbackV2 callback, Bundle params) {
        LoggerFactory.getTraceLogger().info(TAG, "newExpressCardV2 " + productCode + ": no card server");
        if (callback != null) {
            callback.callback(false, null);
        }
    }
}
