/*
 * Callbacks that scan fragments send back to their router; ScanDelegate implements all five and
 * registers itself with each fragment through setRouter.
 */
package com.alipay.mobile.scansdk.activity;

import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.mobile.mascanengine.MaScanResult;

public interface ScanCallback2 {
    /**
     * 扫码结果回调
     */
    boolean onScanResult(MaScanResult scanResult);

    void onScanFinish(MaScanResult scanResult, boolean isFromAlbum);
    void onMultiScanFinish(MaScanResult[] scanResult, boolean isFromAlbum);
    void onScanError(MPScanError scanError);
    void onScanCancel();
}
