/*
 * Request body for the home page, carrying city code, country code, mcc and time zone; the
 * constructor fixes the user agent, and coordinates start at -360.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.rpc;

public class HomePageRequest extends IntlDynamicBaseRequest {
    public String cityCode;
    public String mcc;
    public String timeZone;
    public String userAgent;
    public String countryCode;
    public double longitude = -360.0;
    public double latitude = -360.0;

    public HomePageRequest() {
        this.userAgent = "ALIPAY_WALLET";
    }
}
