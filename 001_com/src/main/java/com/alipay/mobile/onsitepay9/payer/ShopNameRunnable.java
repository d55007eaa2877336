/*
 * Replaces the merchant name text with the shop name found in the merchant JSON, and restyles the
 * text and logs an exposure when it does.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.text.TextUtils;

import android.util.TypedValue;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;

final class ShopNameRunnable implements Runnable {
    final PaySuccessActivity activity;
    final JSONObject merchantJson;
    
    ShopNameRunnable(PaySuccessActivity activity, JSONObject merchantJson) {
        this.activity = activity;
        this.merchantJson = merchantJson;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void run() {
        // The "merchant" value is itself a JSON string nested in merchantJson, so it is parsed
        // again here; the null check below covers the case where no object results.
        final JSONObject parseObject = JSON.parseObject(merchantJson.getString("merchant"));
        if (parseObject != null) {
            final String string = parseObject.getString("shopName");
            // An empty or missing shopName, or a missing text view, leaves the current name and
            // its style untouched.
            if (!TextUtils.isEmpty((CharSequence)string) && activity.merchantNameText != null) {
                activity.merchantNameText.setText((CharSequence)string);
                activity.merchantNameText.setTextColor(-16777216);
                // This sets 16sp. The exposure below is
                // logged only when the name is replaced.
                activity.merchantNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                BehaviorTracker.logExposure(activity, "a19.b66.c582.d884", "UC-KB");
            }
        }
    }
}
