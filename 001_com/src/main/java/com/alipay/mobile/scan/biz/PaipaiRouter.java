/*
 * Sends a scanned code value to the route server and returns the server's RouteRes. The
 * constructor looks up the RpcService once from the application context. route adds the product
 * from BaseScanFragment.maPlatformProduct and passes everything to routeWithProduct. That method
 * moves a few control keys out of codeData into extData, merges the JSON held under extra into
 * extData, and adds app and device details as productContext. The remote call runs on the calling
 * thread, with retry turned off.
 */
package com.alipay.mobile.scan.biz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.scan.ui.BaseScanFragment;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobilecodec.service.pai.PaipaiFacade;
import com.alipay.mobilecodec.service.pai.req.RouteCommandReq;
import com.alipay.mobilecodec.service.pai.res.RouteRes;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PaipaiRouter {

    private RpcService rpcService;
    private MicroApplicationContext appContext;

    public PaipaiRouter(MicroApplicationContext appContext) {
        this.appContext = appContext;
        // Looked up once per instance, and every later route call on this instance uses the same
        // service.
        rpcService = (RpcService) appContext.findServiceByInterface(RpcService.class.getName());
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 请求路由
     *
     * @param paiType   pai类型
     * @param dataType  数据类型
     * @param codeData  解码数据：code（码值）、extra（JSON格式的附加参数，会并入extData）等
     * @param channelId 渠道Id
     * @param lbsInfo   位置信息
     * @param retUrl    返回地址
     * @param productID 产品标识
     */
    private RouteRes routeWithProduct(String paiType, String dataType,
                                      Map<String, String> codeData, String channelId, String lbsInfo,
                                      String retUrl, String productID) {
        RouteCommandReq routeReq = new RouteCommandReq();
        routeReq.channelId = channelId;
        routeReq.dataType = dataType;
        routeReq.decodeData = codeData;
        routeReq.paiType = paiType;

        Map<String, String> extData = new HashMap<String, String>();
        if (!TextUtils.isEmpty(lbsInfo)) {
            extData.put("lbsInfo", lbsInfo);
        }
        if (!TextUtils.isEmpty(retUrl)) {
            extData.put("returnUrl", retUrl);
        }

        // visualCode moves only when its value is "true" in any letter case. "TRUE" becomes "true"
        // in extData and leaves codeData, while "false" stays in codeData. The caller's codeData
        // map is changed in place.
        String isVisual = codeData.get("visualCode");
        if ("true".equalsIgnoreCase(isVisual)) {
            extData.put("visualCode", "true");
            codeData.remove("visualCode");
        }
        // imageChannel moves whenever it is non-empty, so the server sees it only in extData.
        String imageChannel = codeData.get("imageChannel");
        if (!TextUtils.isEmpty(imageChannel)) {
            extData.put("imageChannel", imageChannel);
            codeData.remove("imageChannel");
        }
        String extra = codeData.get("extra");
        ScanLogger.debug2("PaipaiRouteImpl", "The extra is " + extra);
        // extra is removed before parsing, so even an unparseable value is dropped from codeData.
        // A parse failure is only logged, and extData keeps the keys already added. Keys from
        // extra are put last, so a returnUrl inside extra overwrites the one set above. Each value
        // is stored in string form, so {"scene":"x","n":1} adds scene=x and n=1.
        if (!TextUtils.isEmpty(extra)) {
            codeData.remove("extra");

            JSONObject json = null;
            try {
                json = JSON.parseObject(extra);
                if (json != null) {
                    Set<String> keySet = json.keySet();
                    for (String key : keySet) {
                        extData.put(key, json.getString(key));
                    }
                }

            } catch (Exception e) {
                ScanLogger.errorWithException("PaipaiRouteImpl", e.getMessage(), e);
            }

        }
        routeReq.extData = extData;

        Map<String, String> productContext = new HashMap<String, String>();
        AppInfo appInfo = AppInfo.getInstance();
        // Both the app info and the device info come from shared instances; the client id comes
        // from the device info.
        DeviceInfo deviceInfo = DeviceInfo.createInstance(appContext.getApplicationContext()
                .getApplicationContext());
        // 产品 Id
        productContext.put("productId", appInfo.getProductID());
        productContext.put("productVersion", appInfo.getmProductVersion());
        productContext.put("productChannel", appInfo.getmChannels());
        productContext.put("clientId", deviceInfo.getClientId());
        // The product key is added only when an id is given; route passes the static
        // BaseScanFragment.maPlatformProduct, which can be empty.
        if (!TextUtils.isEmpty(productID)) {
            productContext.put("product", productID);
        }
        routeReq.productContext = productContext;

        PaipaiFacade paipaiFacade = rpcService.getRpcProxy(PaipaiFacade.class);

        // Retry is turned off on the proxy's invoke context before the call, so a failed request
        // is not sent a second time.
        rpcService.getRpcInvokeContext(paipaiFacade).setAllowRetry(false);

        // Whatever the facade returns is passed back unchanged, including null, which
        // SdkCodeRouter logs as a warning.
        return paipaiFacade.route(routeReq);
    }

    /**
     * Same as routeWithProduct, with the product taken from BaseScanFragment.maPlatformProduct at
     * call time.
     */
    public final RouteRes route(String paiType, String dataType,
                                Map<String, String> codeData, String channelId, String lbsInfo,
                                String retUrl) {
        return routeWithProduct(paiType, dataType, codeData, channelId, lbsInfo, retUrl,
                BaseScanFragment.maPlatformProduct);
    }

}
