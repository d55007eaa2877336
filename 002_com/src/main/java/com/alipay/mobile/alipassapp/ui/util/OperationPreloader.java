package com.alipay.mobile.alipassapp.ui.util;

import android.content.Context;
import android.os.Handler;

import com.alipay.mobile.alipassapp.ui.helper2.DynamicCodeManager;

/**
 * Prepares the dynamic code service for a pass before its code pages are built.
 */
public final class OperationPreloader {
    private static OperationPreloader instance;

    private OperationPreloader() {
    }

    public static OperationPreloader getInstance() {
        synchronized (OperationPreloader.class) {
            if (instance == null) {
                instance = new OperationPreloader();
            }
            return instance;
        }
    }

    /**
     * Binds the shared DynamicCodeManager to passId; built codes are sent to callback.
     */
    public final void preload(String passId, Context context, Handler callback) {
        DynamicCodeManager.getInstance().initContext(passId, context, callback);
    }
}
