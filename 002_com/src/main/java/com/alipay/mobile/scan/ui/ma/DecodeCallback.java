package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.mascanengine.MaScanResult;

/**
 * 识别回调
 */
public interface DecodeCallback {
    /**
     * 识别开始
     */
    void onDecodeStart();

    /**
     * 识别结束
     *
     * @param result 结果
     */
    void onDecodeResult(MaScanResult result);
}
