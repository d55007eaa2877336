package com.alipay.mobile.mascanengine;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;

/**
 * Adds the decoded-result callback to the engine callbacks inherited from BQCScanEngine.
 */
public interface MaScanCallback extends BQCScanEngine.EngineCallback {

    /**
     * 识别成功的回调
     * @param maScanResult
     */
    void onResultMa(MaScanResult maScanResult);
}
