/*
 * Declares three route calls that return RouteResResultPB: two take a RouteResReqPB and one takes
 * a PreviewRouteResReqPB. Implementations supply all of the behaviour.
 */
package com.alipay.distinguishprod.common.service.gw.api.route;

import com.alipay.distinguishprod.common.service.gw.request.route.PreviewRouteResReqPB;
import com.alipay.distinguishprod.common.service.gw.request.route.RouteResReqPB;
import com.alipay.distinguishprod.common.service.gw.result.route.RouteResResultPB;

public interface IdentifyRouteManager {

	RouteResResultPB routeV10_0_18(RouteResReqPB request);
	
	RouteResResultPB route(RouteResReqPB request);
	
	RouteResResultPB routeForPreview(PreviewRouteResReqPB request);
}
