/*
 * Holds the business-data key for the URL opened by the report-error entry.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.resolver.detail;

public class ShopDetailReportErrorResolver$Attrs {
    public static final String reportUrl = "reportUrl";  //string

    public ShopDetailReportErrorResolver$Attrs() {
    }
}
