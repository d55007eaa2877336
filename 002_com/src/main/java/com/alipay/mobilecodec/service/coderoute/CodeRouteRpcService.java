/*
 * Declares the code-route RPC, which takes a RouteCommandPbReqPB and returns a RoutePbRepPB.
 */
package com.alipay.mobilecodec.service.coderoute;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

/**
 * 用来提供动码路由的rpc服务的类
 */
public interface CodeRouteRpcService {
	@OperationType("alipay.mobilecodec.codeRoute.pb.route")
	@SignCheck
	public RoutePbRepPB route(RouteCommandPbReqPB req);
}
