/*
 * String keys and values shared across the module: the local broadcast action sent when an H5 page
 * reports a received voucher, the extra names it carries, the H5 result values, and the intent
 * extra names.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon;

public class Constants {
    public static final String EXT_H5_PUBLISH_RESULT = "status";
    public static final String EXT_H5_REQUEST_TYPE = "requestType";
    public static final String EXT_SHOP_ID = "shopId";
    public static final String EXT_VOUCHER_ID = "voucherId";
    /**
     * Action broadcast by O2oIntlH5Plugin; its extras use the voucherId and shopId keys above.
     */
    public static final String H5_GET_VOUCHER_SUCCESS = "com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.H5.PUBLISH_VOUCHER_SUCCESS";
    public static final String RESULT_H5_PUBLISH_FAILED = "failed";
    public static final String RESULT_H5_PUBLISH_SUCCESS = "success";

    public static class IntentExtras {
        public static final String EXTRA_CITY_ID = "city_id";
        public static final String EXTRA_QUERY = "query";
        public static final String EXTRA_SESSION_ID = "session_id";
        public static final String EXTRA_SHOP_ID = "shop_id";
        public static final String EXTRA_TARGET = "target";
    }
}
