/*
 * Key names under which the processor stores page data and share info in bizData.
 */
package com.alipay.android.phone.wallet.o2ointl.common.dynamic.processor;

public class IntlCommonDynamicPageUtils {
    public static final String _pageData = "_pageData";
    public static final String _shareInfos = "_shareInfos";
}
