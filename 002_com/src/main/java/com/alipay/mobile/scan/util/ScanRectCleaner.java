/*
 * Sets the rect of each result in a multi-result to null; a null multi-result or a null result
 * collection does nothing, and each element must be non-null.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;

/**
 * ScanRect清理
 */
public final class ScanRectCleaner {

    public static void clearRects(MultiMaScanResult multiScanResult) {
        if (multiScanResult != null && multiScanResult.maScanResults != null) {
            for (MaScanResult scanResult : multiScanResult.maScanResults) {
                scanResult.rect = null;
            }
        }
    }
}
