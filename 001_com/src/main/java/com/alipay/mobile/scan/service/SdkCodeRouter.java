/*
 * Static entry points between the SDK service and the route server. requestCodec wraps a scanned
 * code value as decode data and asks PaipaiRouter for routes. routeRouteRes hands a returned
 * result to CodeHandler to act on. requestCodec blocks until the remote call returns.
 */
package com.alipay.mobile.scan.service;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.biz.PaipaiRouter;
import com.alipay.mobile.scan.util.LastLocationFinder;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobilecodec.service.pai.res.RouteRes;

import java.util.HashMap;
import java.util.Map;

public class SdkCodeRouter {
    public static final String TAG = "SdkCodeRouter";

	public SdkCodeRouter() {
		// never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public static void routeRouteRes(RouteRes routeRes) {
		CodeHandler.routeRouteRes(routeRes);
	}

	/**
	 * Builds a new PaipaiRouter for each request. The code goes under code, and the product and
	 * source id are packed as JSON under extra, which PaipaiRouter merges into extData as scene
	 * and sceneChannelId.
	 */
	public static RouteRes requestCodec(final String paiType, final String sourceId, final String product, final String codeValue) {
		ScanLogger.debug2(TAG, "requestCodec(type : " + paiType + ", sourceId : " + sourceId + ", product : " +  product +  ", codeValue : " + codeValue + ")");
		RouteRes result = null;
		// Request router services to get Pai codec result
		PaipaiRouter paipaiRouter = new PaipaiRouter(AlipayApplication.getInstance().getMicroApplicationContext());
		String lbsInfos = LastLocationFinder.getLastLocationJson();
		Map<String, String> decodeData = new HashMap<String, String>();
		decodeData.put("code", codeValue);
        JSONObject extraJson = new JSONObject();
        // String.valueOf turns a null product or source id into the text "null" rather than
        // leaving the key out.
        extraJson.put("scene", String.valueOf(product));
        extraJson.put("sceneChannelId", String.valueOf(sourceId));
        decodeData.put("extra", extraJson.toJSONString());
        ScanLogger.debug2(TAG, "Code, Start to request router server");
        // Besides the code, only the last location is passed. dataType, channelId and retUrl go as
        // null, so PaipaiRouter adds no returnUrl.
        result = paipaiRouter.route(paiType, null, decodeData, null, lbsInfos, null);
        if (result != null) {
            ScanLogger.debug2(TAG, "The Remote Route Result is (" + result.success + ", " + result.memo + ", "
                    + result.resultCode + ", " + result.routeInfos + ")");
        } else {
            ScanLogger.warn2(TAG, "The Remote Route Result is null");
        }
        return result;
	}
}
