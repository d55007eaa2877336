/*
 * Stores the icon URI returned for "AP_ADDBANKCARD" in the PayChannelUtils icon cache, so later
 * loads of that key skip the query.
 */
package com.alipay.mobile.onsitepay9.utils;

import com.alipay.mobile.beehive.service.FinChannelIconService;

import java.util.Map;

final class BankCardCallback implements FinChannelIconService.Callback {
    public final void onResult(String uri, String encrypt, Map<String, String> vendor) {
        PayChannelUtils.preloadedIconUris.put("AP_ADDBANKCARD", uri);
    }
}
