/*
 * Replaces the merchant name text with the shop name from the merchant info and logs an exposure
 * event.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.text.TextUtils;
import android.util.TypedValue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class ShopNameUpdateTask implements Runnable {
    final JSONObject        merchantInfo;
    final PaySuccessActivity activity;

    ShopNameUpdateTask(PaySuccessActivity paySuccessActivity, JSONObject merchantInfo) {
        this.activity = paySuccessActivity;
        this.merchantInfo = merchantInfo;
    }

    public final void run() {
        // The "merchant" value is stored as a JSON string and parsed here. When no object results,
        // nothing changes.
        JSONObject merchant = JSON.parseObject(this.merchantInfo.getString("merchant"));
        if (merchant != null) {
            String shopName = merchant.getString("shopName");
            // An empty or null shop name, or a missing text view, leaves the text as it was and
            // skips the exposure log.
            if (!TextUtils.isEmpty(shopName) && this.activity.merchantNameText != null) {
                this.activity.merchantNameText.setText(shopName);
                // -16777216 is the packed ARGB value 0xFF000000, which is opaque black.
                this.activity.merchantNameText.setTextColor(-16777216);
                this.activity.merchantNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                BehaviorLogUtils.logExposure(this.activity, "a19.b66.c582.d884", "UC-KB", new String[0]);
            }
        }
    }
}
