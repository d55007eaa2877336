package com.alipay.android.app.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Utilities of the pay engine: the key that a trade of an order is opened under.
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
     * The mark that a pay request came from the taobao client is GlobalConstant.fromTaobao, which
     * the caller sets; nothing reads a stored mark, so none is written.
     */
    public static void addTaobaoSdkStartFlag(Context context) {
    }
}
