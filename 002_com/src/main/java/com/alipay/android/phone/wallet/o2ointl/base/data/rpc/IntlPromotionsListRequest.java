/*
 * Promotion list request filtered by category, labels and area type and code. The constructor
 * fixes the user agent, and coordinates start at -360.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.rpc;

public class IntlPromotionsListRequest extends IntlDynamicBaseRequest {
    public String category;
    public String areaType;
    public String userAgent;
    public String areaCode;
    public String labels;
    public double longitude = -360.0;
    public double latitude = -360.0;

    public IntlPromotionsListRequest() {
        this.userAgent = "ALIPAY_WALLET";
    }
}
