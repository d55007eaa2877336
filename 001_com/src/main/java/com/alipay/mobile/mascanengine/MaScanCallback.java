package com.alipay.mobile.mascanengine;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;

import java.util.List;

/**
 * Adds the decoded-result callback to the engine callbacks inherited from BQCScanEngine.
 */
public interface MaScanCallback extends BQCScanEngine.EngineCallback {

    /**
     * 识别成功的回调: every code found in the frame
     * @param maScanResult
     */
    void onResultMa(MultiMaScanResult maScanResult);

    /**
     * Returns true when the decoded texts are taken over by the caller, so no result follows.
     */
    boolean onMaCodeInterceptor(List<String> detailInfos);

    void onScanResultType(int scanResultType, MultiMaScanResult maScanResult);
}
