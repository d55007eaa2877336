package com.alipay.mobilecodec.service.coderoute;

/**
 * 用来提供动码路由的rpc服务的类
 */
public interface CodeRouteRpcService {
	/**
	 * Takes a RouteCommandPbReqPB and returns the route result as a RoutePbRepPB.
	 */
	public RoutePbRepPB route(RouteCommandPbReqPB req);
}
