/*
 * Declares two remote operations that both take a RouteCommandReq and return a RouteRes. They
 * differ only in their OperationType string, and both are marked with SignCheck.
 */
package com.alipay.mobilecodec.service.pai;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilecodec.service.pai.req.RouteCommandReq;
import com.alipay.mobilecodec.service.pai.res.RouteRes;

public interface PaipaiFacade {

    /**
     * 码图识别后的路由处理
     */
    @OperationType("alipay.mobilecodec.route")
    @SignCheck
    RouteRes route(RouteCommandReq req);

    /**
     * 调用支付宝业务SDK
     */
    @OperationType("alipay.mobilecodec.routeSDK")
    @SignCheck
    RouteRes routeSDK(RouteCommandReq req);
}
