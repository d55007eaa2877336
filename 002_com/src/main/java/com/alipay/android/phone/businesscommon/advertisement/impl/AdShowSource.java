package com.alipay.android.phone.businesscommon.advertisement.impl;

// How an ad placement was found for a page, kept as int constants; 0 means neither
final class AdShowSource {
    /** Found by the page's url. */
    public static final int BY_URL = 1;
    /** Found by the page's view ids. */
    public static final int BY_PAGE = 2;
}
