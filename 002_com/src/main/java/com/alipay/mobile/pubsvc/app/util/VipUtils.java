package com.alipay.mobile.pubsvc.app.util;

/**
 * VIP flag of a followed account, as the follow lists read it.
 */
public final class VipUtils {

    /**
     * Only a userVip of exactly "1" counts as VIP; null and any other value do not.
     */
    public static boolean isVip(String userVip) {
        return PubSvcUtil.isVip(userVip);
    }
}
