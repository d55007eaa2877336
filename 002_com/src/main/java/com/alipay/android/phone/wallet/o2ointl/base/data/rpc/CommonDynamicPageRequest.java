/*
 * Request body for one dynamic page, named by page type and a page request string, with a fixed
 * user agent and the caller's coordinates.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.rpc;

public class CommonDynamicPageRequest extends IntlDynamicBaseRequest {

    public String pageType;
    public String pageRequest;
    public String userAgent;
    public double longitude = -360.0;
    public double latitude = -360.0;

    public CommonDynamicPageRequest() {
        this.userAgent = "ALIPAY_WALLET";
    }
}
