package com.alipay.mobile.fortunealertsdk.dmanager.engine;

/**
 * Asked on every isJsonPatchEnable() call, so the answer can change at runtime.
 */
public interface AlertConfig$AlertConfigCallback{
        public boolean isJsonPatchEnable();
    }
