package com.alipay.android.app.preload;

import android.content.Context;

import com.alipay.android.app.helper.PayHelper;
import com.alipay.android.app.plugin.manager.PhonecashierMspEngine;

/**
 * Loads the pay engine ahead of its first trade: its context, network and properties, and the
 * connection to the cashier gateway.
 */
public class PreloadManager {

    public static void preload(Context context) {
        PhonecashierMspEngine engine = PhonecashierMspEngine.getInstance();
        engine.initNetwork(context);
        engine.loadProperties(context);
        PayHelper.getInstance(context).createLiveConnection();
    }
}
