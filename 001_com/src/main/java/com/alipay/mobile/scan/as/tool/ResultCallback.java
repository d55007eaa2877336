/*
 * Adds a single-argument onResult(String) to the general scan tool ResultCallback, together with a
 * constant valueType.
 */
package com.alipay.mobile.scan.as.tool;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 *
 * 工具点扫码用于回调的接口
 */
public interface ResultCallback extends com.alipay.mobile.scan.tool.ResultCallback {
    /**
     * Boolean.TRUE unboxes to true, so valueType is always String.class.
     */
    Class valueType = resolveValueType();
    static Class resolveValueType() {
        if (Boolean.TRUE) return String.class;
        return ClassVerifier.class;
    }

    public void onResult(String result);
}
