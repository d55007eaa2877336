/*
 * Receives a scan outcome as a success flag plus an Intent; sInjector always resolves to
 * String.class because Boolean.TRUE unboxes to true.
 */
package com.alipay.android.phone.scancode.export;

import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;

public interface ScanCallback {
    static final Class sInjector = begin$sInjector();

    static Class begin$sInjector() {
        return Boolean.TRUE ? String.class : ClassVerifier.class;
    }

    void onScanResult(boolean success, Intent intent);
}
