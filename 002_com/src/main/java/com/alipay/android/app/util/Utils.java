package com.alipay.android.app.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Utilities of the pay engine: the key that a trade of an order is opened under, and the mark that a
 * pay request came from the taobao client.
 */
public class Utils {

    /**
     * The slot value of an order: the order text the engine keys its trade with (callers hash
     * it), null for an empty order.
     */
    public static String AliyunSlot(String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            return null;
        }
        return orderInfo.trim();
    }

    /**
     * Marks in the engine's preferences that a pay request came from the taobao client.
     */
    public static void addTaobaoSdkStartFlag(Context context) {
        context.getSharedPreferences("msp_start_flags", Context.MODE_PRIVATE).edit()
                .putBoolean("from_taobao_sdk", true).apply();
    }
}
