/*
 * Callback pair for a photo decode: a start notice, then the result, which may be null.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.mascanengine.MaScanResult;

public interface DecodeCallback {
    void onDecodeResult(MaScanResult maScanResult);

    void onDecodeStart();
}
