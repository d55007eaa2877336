/*
 * Builds a route request from decoded code data and sends it through an RPC proxy, returning the
 * server's route result on the caller's thread. The constructor resolves the RPC service once;
 * route() forwards to buildAndRoute with the product name read from BaseScanFragment.
 * buildAndRoute first broadcasts the raw code to any outer-notice service. It then moves selected
 * keys from the decode map into an extension map, adds product and device details, and invokes the
 * proxy with retries off and a 15-second timeout. The caller's decode map is changed in place.
 */
package com.alipay.mobile.scan.biz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.scancode.export.ScanOuterNotice;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.scan.ui.BaseScanFragment;
import com.alipay.mobilecodec.service.pai.PaipaiFacade;
import com.alipay.mobilecodec.service.pai.req.RouteCommandReq;
import com.alipay.mobilecodec.service.pai.res.RouteRes;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Sends decoded code data to the route service over RPC.
 */
public final class PaipaiRouter {

    private MicroApplicationContext appContext;
    /**
     * Resolved once in the constructor and reused by every route call. If the context has no
     * RpcService, this stays null and buildAndRoute throws at getRpcProxy.
     */
    private RpcService rpcService;

    /**
     * Constructs a router with micro application context.
     * 
     * @param appContext
     *            the micro application context
     */
    public PaipaiRouter(final MicroApplicationContext appContext) {
        this.appContext = appContext;
        this.rpcService = (RpcService) this.appContext.findServiceByInterface(RpcService.class.getName());
    }

    /**
     * The return value comes straight from the proxy call, so the caller waits for the server or
     * the timeout. qrInfo must not be null: the broadcast step skips a null map, but the later
     * qrInfo.get calls would throw.
     */
    private RouteRes buildAndRoute(String paiType, String dataType, Map qrInfo, String channelId, String lbsInfo, String callBackUrl, String product) {
        // A missing notice service, or any exception while broadcasting, is only logged, so
        // building the request goes on regardless.
        try {
            // 通知外部扫到的码
            MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
            ScanOuterNotice outerNotice = ((ScanOuterNotice) context.findServiceByInterface(ScanOuterNotice.class.getName()));
            String codeDataInNotice = null;
            if (outerNotice != null && qrInfo != null) {
                codeDataInNotice = (String) qrInfo.get("code");
                outerNotice.broadcastScanCode(codeDataInNotice);
            }
        } catch (Exception e) {
            Logger.e("PaipaiRouteImpl", "Cannot find ScanOuterNotice", e);
        }

        RouteCommandReq request = new RouteCommandReq();
        request.channelId = channelId;
        request.dataType = dataType;
        // The same map object is stored, so the removals made below also change request.decodeData
        // and the caller's map.
        request.decodeData = qrInfo;
        request.paiType = paiType;
        // Collects the optional location and return URL plus values moved out of qrInfo; empty
        // strings are left out.
        Map extData = new HashMap();
        if (!TextUtils.isEmpty(lbsInfo)) {
            extData.put("lbsInfo", lbsInfo);
        }
        if (!TextUtils.isEmpty(callBackUrl)) {
            extData.put("returnUrl", callBackUrl);
        }

        // visualCode, imageChannel and sourceAppId move from qrInfo into extData. visualCode moves
        // only when it equals "true" ignoring case, so a value of "false" stays in qrInfo.
        String visualCode =(String)qrInfo.get("visualCode");
        if("true".equalsIgnoreCase(visualCode)){
            extData.put("visualCode", "true");
            qrInfo.remove("visualCode");
        }

        String imageChannel =(String)qrInfo.get("imageChannel");

        if(!TextUtils.isEmpty(imageChannel)){
            extData.put("imageChannel", imageChannel);
            qrInfo.remove("imageChannel");
        }
        String sourceAppId =(String)qrInfo.get("sourceAppId");
        if(!TextUtils.isEmpty(sourceAppId)){
            extData.put("sourceAppId", sourceAppId);
            qrInfo.remove("sourceAppId");
        }

        // extra must be a JSON object string. Each key is copied into extData as a string and
        // overwrites any earlier entry, e.g. extra {"returnUrl":"x"} replaces the callBackUrl set
        // above. A parse failure is only logged, and extra has already been removed from qrInfo by
        // then.
        String extraInfo =(String)qrInfo.get("extra");
        Logger.d("PaipaiRouteImpl", "The extra is " + extraInfo);
        if(!TextUtils.isEmpty(extraInfo)){
            qrInfo.remove("extra");
            try{
                JSONObject extra = JSON.parseObject(extraInfo);
                if(extra!=null){
                    Set<String> keySets = extra.keySet();
                    for(String key : keySets){
                        String value = extra.getString(key);
                        extData.put(key,value);
                    }
                }
            }catch (Exception e){
                Logger.e("PaipaiRouteImpl", e.getMessage());
            }
        }

        request.extData = extData;
        // Carries app and device identity. birdnestVersion and product are added only when
        // non-empty.
        Map productContext = new HashMap();
        AppInfo appInfo = AppInfo.getInstance();
        DeviceInfo deviceInfo = DeviceInfo.createInstance(appContext.getApplicationContext().getApplicationContext());
        productContext.put("productId", appInfo.getProductID());
        productContext.put("productVersion", appInfo.getmProductVersion());
        productContext.put("productChannel", appInfo.getmChannels());
        productContext.put("clientId", deviceInfo.getClientId());
        if(!TextUtils.isEmpty(BaseScanFragment.birdNestEngineVersion)) {
        	productContext.put("birdnestVersion", BaseScanFragment.birdNestEngineVersion);
        }
		if(!TextUtils.isEmpty(product)){
			productContext.put("product",product);
		}

		request.productContext = productContext;
        PaipaiFacade pf = this.rpcService.getRpcProxy(PaipaiFacade.class);
        RpcInvokeContext rpcContext = this.rpcService.getRpcInvokeContext(pf);
        
        // With retries off, the request is sent once, and the proxy call gives up after 15 * 1000
        // = 15000 ms.
        rpcContext.setAllowRetry(false);
        rpcContext.setTimeout(15 * 1000L);
        rpcContext.setRpcLoggerLevel(1);

        Logger.d("CodeRouter", "Start rpc invoke");
        RouteRes result = pf.route(request);
        return result;
    }

    /**
     * 发送数据给服务端
     * 
     * @param paiType
     *            the pai type
     * @param dataType
     *            the data type
     * @param decodeData
     *            the decode data
     * @param channelId
     *            the channel id
     * @param lbsInfo
     *            the lbs info
     * @param callBackUrl
     *            the return url
     * @return the route result
     */
    public final RouteRes route(String paiType, String dataType, Map decodeData, String channelId, String lbsInfo, String callBackUrl) {

        // The static BaseScanFragment.maPlatformProduct is read at call time, so whatever value it
        // holds when route runs is what is sent as product.
        return this.buildAndRoute(paiType, dataType, decodeData, channelId, lbsInfo, callBackUrl, BaseScanFragment.maPlatformProduct);
    }
}
