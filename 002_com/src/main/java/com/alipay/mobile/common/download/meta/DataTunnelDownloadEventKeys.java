/*
 * String keys for the fields of a data-tunnel download event, grouped by what they describe:
 * client and user, system record, the download itself, and partner or product details. Each
 * constant's value is the same text as its name, so code that reads or writes an event can use the
 * constant instead of a literal.
 */
package com.alipay.mobile.common.download.meta;

public class DataTunnelDownloadEventKeys {
    public static final String USER_AGENT = "USER_AGENT";
    public static final String APP_NAME = "APP_NAME";
    public static final String APP_VERSION = "APP_VERSION";
    public static final String TERM_TYPE = "TERM_TYPE";
    public static final String TERM_OS_TYPE = "TERM_OS_TYPE";
    public static final String USER_ID = "USER_ID";
    public static final String UTDID = "UTDID";

    /**
     * System type and creation keys for the event record.
     */
    public static final String SYS_TYPE = "SYS_TYPE";
    public static final String SYS_CREATE = "SYS_CREATE";

    /**
     * Keys that describe the download and where in the client it was triggered.
     */
    public static final String DOWNLOAD_TYPE = "DOWNLOAD_TYPE";
    public static final String DOWNLOAD_APP = "DOWNLOAD_APP";
    public static final String CLIENT_POSITION = "CLIENT_POSITION";

    /**
     * Partner, app, product and SDK identifiers, plus the business order number.
     */
    public static final String PARTNER_ID = "PARTNER_ID";
    public static final String APP_ID = "APP_ID";
    public static final String PRODUCT_ID = "PRODUCT_ID";
    public static final String PRODUCT_VERSION = "PRODUCT_VERSION";
    public static final String APP_PACKAGE = "APP_PACKAGE";
    public static final String SDK_VERSION = "SDK_VERSION";
    public static final String BIZ_ORDERNO = "BIZ_ORDERNO";
}
