package com.alipay.mobile.onsitepay9.payer;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Defers showRankPoint with the given rank-point sync data so it can be posted; onGetRankPointSync
 * posts it, while the merchant info sync goes through ShopNameRunnable.
 */
final class MerchantInfoSyncRunnable implements Runnable {
	MerchantInfoSyncRunnable(PaySuccessActivity activity, JSONObject content) {
        this.activity = activity;
        data = content;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        PaySuccessActivity.showRankPoint(activity, data);
    }

    private final PaySuccessActivity activity;
    private final JSONObject data;
}
