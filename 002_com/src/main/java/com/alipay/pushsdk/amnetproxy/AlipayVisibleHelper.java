package com.alipay.pushsdk.amnetproxy;

import android.content.Context;

import com.alipay.mobile.common.transport.utils.MiscUtils;
import com.alipay.pushsdk.push.NotificationService;

/**
 * Whether the app is in front of the user, as the push process sees it.
 */
public class AlipayVisibleHelper {

    /**
     * False before the push service has its context.
     */
    public static boolean isVisibleAlipay() {
        Context context = NotificationService.getAppContext();
        if (context == null) {
            return false;
        }
        return MiscUtils.isAtFrontDesk(context);
    }
}
