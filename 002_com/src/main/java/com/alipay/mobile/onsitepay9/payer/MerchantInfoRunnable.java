/*
 * Applies merchant details from a result JSON to the activity's header views. It sets the shop
 * name and ranking text when present and records exposures for them. It then stores a non-empty
 * finishJumpUrl as the activity's return URL.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class MerchantInfoRunnable implements Runnable {
    final LorrezoPaySuccessActivity activity;
    final JSONObject resultData;

    MerchantInfoRunnable(LorrezoPaySuccessActivity lorrezoPaySuccessActivity, JSONObject jSONObject) {
        this.activity = lorrezoPaySuccessActivity;
        this.resultData = jSONObject;
    }

    public final void run() {
        // The merchant entry is read as text and parsed again, so it works whether the entry is a
        // nested object or a JSON string. If parsing yields null, the shop name and ranking steps
        // are skipped.
        JSONObject resultMerchantInfo = JSON.parseObject(this.resultData.getString("merchant"));
        if (resultMerchantInfo != null) {
            String shopName = resultMerchantInfo.getString("shopName");
            String ranking = resultMerchantInfo.getString("ranking");
            if (!TextUtils.isEmpty(shopName) && this.activity.shopNameText != null) {
                this.activity.shopNameText.setText(shopName);
                BehaviorLogUtils.logExposureDetailed("LORREZO", this.activity, "a13.b1963.c4097.d6170", null, null);
            }
            if (!TextUtils.isEmpty(ranking) && this.activity.shopRankingText != null) {
                BehaviorLogUtils.logExposure(this, "a16.b1940.c4035.d6083", null, new String[0]);
                this.activity.shopRankingText.setText(ranking);
                // The ranking view is made visible only when a ranking exists; otherwise it keeps
                // whatever visibility it had.
                this.activity.shopRankingText.setVisibility(View.VISIBLE);
            }
        }
        String returnUrl = this.resultData.getString("finishJumpUrl");
        // An empty or missing finishJumpUrl leaves any earlier returnUrl in place.
        if (!TextUtils.isEmpty(returnUrl)) {
            this.activity.returnUrl = returnUrl;
        }
    }
}
