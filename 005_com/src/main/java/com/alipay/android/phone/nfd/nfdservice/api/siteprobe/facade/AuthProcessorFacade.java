/*
 * Declares the two WiFi authentication operations. One fetches the parameters needed for
 * authentication as a string map. The other submits authentication and returns the outcome with
 * follow-up URLs and page routes.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.facade;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.AuthParamReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.AuthParamRsp;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.AuthProcessorReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.AuthProcessorRsp;
import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * WiFi认证接口
 */
public interface AuthProcessorFacade {
    @OperationType("alipay.siteprobe.network.authParams")
    public AuthParamRsp getAuthParams(AuthParamReq req);

    @OperationType("alipay.siteprobe.network.processor")
    public AuthProcessorRsp processor(AuthProcessorReq req);
}
