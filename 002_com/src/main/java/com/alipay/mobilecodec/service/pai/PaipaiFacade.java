/*
 * Declares the routing calls: consultRoute uses the tag-numbered Wire messages, while route and
 * routeSDK share the plain-field RouteCommandReq and RouteRes types.
 */
package com.alipay.mobilecodec.service.pai;

import com.alipay.mobilecodec.service.pai.req.ConsultRoutePbReqPB;
import com.alipay.mobilecodec.service.pai.req.RouteCommandReq;
import com.alipay.mobilecodec.service.pai.res.ConsultRoutePbResPB;
import com.alipay.mobilecodec.service.pai.res.RouteRes;

public interface PaipaiFacade {

    ConsultRoutePbResPB consultRoute(ConsultRoutePbReqPB req);

    RouteRes route(RouteCommandReq req);

    RouteRes routeSDK(RouteCommandReq req);
}
