/*
 * Stand-in for the pay engine's listener of pay progress (the engine is not rebuilt): what the
 * engine reports when a trade ends, with the trade's biz id, result code, memo and result.
 */
package com.alipay.android.app.flybird.ui;

public interface FlyBirdPayProgressListener {
    void onPayResult(int bizId, String resultCode, String memo, String result);
}
