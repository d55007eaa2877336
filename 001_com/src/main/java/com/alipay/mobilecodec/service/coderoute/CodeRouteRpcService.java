package com.alipay.mobilecodec.service.coderoute;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

/**
 * 码路由服务
 * 二维码等码图解码后，请求server，返回一个支付宝应用链接给客户端
 */
public interface CodeRouteRpcService {

    /**
     * 码图解码后，服务端解析，返回支付宝的应用链接URL
     */
    @OperationType("alipay.mobilecodec.codeRoute.pb.route")
    @SignCheck
    RoutePbRep route(RouteCommandPbReq req);
}
