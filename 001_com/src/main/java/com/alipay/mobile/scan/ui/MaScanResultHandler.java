/*
 * Receives scan-engine results, in a plain form and a flagged form.
 */
package com.alipay.mobile.scan.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.mascanengine.MaScanResult;

public interface MaScanResultHandler
{
    /**
     * Boolean.TRUE unboxes to true, so this constant is always String.class.
     */
    Class stringClass=(Boolean.TRUE?String.class:ClassVerifier.class);
    boolean onMaResult(MaScanResult maScanResult);

    boolean onMaResultFlagged(MaScanResult maScanResult, boolean accept);
}
