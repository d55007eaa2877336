/*
 * Told when a trade's pay window ends with a result: the trade's biz id, result code, memo and
 * result.
 */
package com.alipay.android.app.flybird.ui;

public interface FlyBirdPayProgressListener {
    void onPayResult(int bizId, String resultCode, String memo, String result);
}
