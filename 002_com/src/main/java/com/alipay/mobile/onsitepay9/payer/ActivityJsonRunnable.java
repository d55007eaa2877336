/*
 * Holds a pay-success activity and a JSON object so that running it later hands both to
 * PaySuccessActivity.showRankPoint.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alibaba.fastjson.JSONObject;

final class ActivityJsonRunnable implements Runnable {
    final PaySuccessActivity activity;
    final JSONObject json;

    ActivityJsonRunnable(PaySuccessActivity paySuccessActivity, JSONObject jSONObject) {
        this.activity = paySuccessActivity;
        this.json = jSONObject;
    }

    public final void run() {
        PaySuccessActivity.showRankPoint(this.activity, this.json);
    }
}
