/*
 * Wraps two background RPC queries on the app configuration service, plus a check of their result
 * code. Both queries send the same request, which carries only the platform "ANDROID". Both return
 * null instead of throwing when anything fails. The RPC proxy is created on first use and then
 * cached in a static field for later calls.
 */
package com.alipay.android.phone.home.util;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobileappconfig.biz.rpc.facade.app.AppBasicServiceFacade;
import com.alipay.mobileappconfig.core.model.hybirdPB.ClientAppReplaceReq;
import com.alipay.mobileappconfig.core.model.hybirdPB.ClientAppReplaceResp;

public class HomeRpcUtil {
    private static AppBasicServiceFacade appBasicService;

    private static ClientAppReplaceReq buildReplaceRequest() {
        ClientAppReplaceReq request = new ClientAppReplaceReq();
        request.platform = "ANDROID";
        return request;
    }

    private static AppBasicServiceFacade getAppBasicService() {
        if (appBasicService == null) {
            RpcService rpcService =
                (RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(RpcService.class.getName());
            // Any failure here, including a missing RpcService, is thrown from inside the callers'
            // try blocks and so ends as a null response.
            appBasicService = rpcService.getBgRpcProxy(AppBasicServiceFacade.class);
        }
        return appBasicService;
    }

    public static ClientAppReplaceResp queryClientAppReplace() {
        ClientAppReplaceResp resp = null;
        try {
            resp = getAppBasicService().queryAppReplace(buildReplaceRequest());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("ReplaceAppsInHome",
                "getClientAppReplaceResp rpc error: " + e.getMessage());
        }

        return resp;
    }

    public static ClientAppReplaceResp queryUselessApps() {
        ClientAppReplaceResp response = null;

        try {
            response = getAppBasicService().queryUselessApp(buildReplaceRequest());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("ReplaceAppsInHome",
                "queryUselessApp rpc error: " + e.getMessage());
        }
        return response;
    }

    /**
     * A null response gives false. Otherwise the response is logged as JSON at debug level and
     * counts as success only when resultCode is exactly 100.
     */
    public static boolean isReplaceSuccess(ClientAppReplaceResp resp){
        boolean isReplaceSuccess = false;
        if (resp != null) {
            LoggerFactory.getTraceLogger().debug("ReplaceAppsInHome", "ClientAppReplaceResp: "
                + JSONObject.toJSONString(resp));
            isReplaceSuccess = (resp.resultCode == 100);
        }
        return isReplaceSuccess;
    }

}
