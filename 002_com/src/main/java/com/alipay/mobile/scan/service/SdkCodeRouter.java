/*
 * Synchronous bridge from the scan SDK to the route server: requestCodec packs the code and its
 * scene data into a request map, sends it with a PaipaiRouter along with the last known location,
 * and returns the RouteRes or null. routeRouteRes hands a result on to CodeHandler.
 */
package com.alipay.mobile.scan.service;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.biz.PaipaiRouter;
import com.alipay.mobile.scan.util.LastLocationFinder;
import com.alipay.mobilecodec.service.pai.res.RouteRes;

import java.util.HashMap;
import java.util.Map;

public class SdkCodeRouter {
    public static final String TAG = "SdkCodeRouter";

    public static RouteRes requestCodec(String type, String sourceId, String product, String code) {
        RouteRes routeRes = null;
        Logger.d(TAG, "requestCodec(type : " + type + ", sourceId : " + sourceId + ", product : "
                + product + ", codeValue : " + code + ")");
        PaipaiRouter paipaiRouter = new PaipaiRouter(AlipayApplication.getInstance().getMicroApplicationContext());
        String location = LastLocationFinder.getLastLocationJson();

        Map<String, String> codeMap = new HashMap<String, String>();
        codeMap.put("code", code);
        // The extra value is a JSON object built by string concatenation: product "p" and sourceId
        // "s" give {"scene":"p", "sceneChannelId":"s"}.
        codeMap.put("extra", "{\"scene\":\"" + product + "\", \"sceneChannelId\":\"" + sourceId
                + "\"}");
        Logger.d(TAG, "Code, Start to request router server");
        // 真正请求RPC接口
        routeRes = paipaiRouter.route(type, null, codeMap, null, location, null);
        if (null != routeRes) {
            Logger.d(TAG, "The Remote Route Result is (" + routeRes.success + ", " + routeRes.memo + ", " + routeRes.resultCode + ", " + routeRes.routeInfos + ")");
        } else {
            Logger.w(TAG, "The Remote Route Result is null");
        }
        return routeRes;
    }

    public static void routeRouteRes(RouteRes routeRes) {
        CodeHandler.routeRouteRes(routeRes);
    }
}
