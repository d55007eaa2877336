/*
 * Declares two calls that both take a HomePageRequestPB and return a HomePageResponsePB, so the
 * home page and service info queries share one request and response type.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.service;

import com.alipay.ap.apshopcenter.common.service.rpc.request.HomePageRequestPB;
import com.alipay.ap.apshopcenter.common.service.rpc.response.HomePageResponsePB;

public abstract interface GlobalLifeService
{
    public abstract HomePageResponsePB getHomePage(HomePageRequestPB paramHomePageRequestPB);
    
    public abstract HomePageResponsePB getServiceInfo(HomePageRequestPB paramHomePageRequestPB);
}
