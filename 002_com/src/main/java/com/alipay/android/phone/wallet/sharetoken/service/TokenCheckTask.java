/*
 * Checks one clipboard token against the code-route RPC and acts on the reply. run applies the
 * service's schema check when extras exist, calls checkAvmpUpdate, extracts the core token with
 * cached config and dictionary strings, and reports how long that took. The reply goes to the
 * executor if one was given, otherwise to the decode screen or an error toast.
 */
package com.alipay.android.phone.wallet.sharetoken.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService$CheckTokenExcutor;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenLog;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenUtil;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.beehive.util.SecurityCacheManager;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilecodec.service.coderoute.CodeRouteRpcService;
import com.alipay.mobilecodec.service.coderoute.RouteCommandPbReqPB;
import com.alipay.mobilecodec.service.coderoute.RoutePbRepPB;

import java.util.HashMap;
import java.util.Map;

final class TokenCheckTask implements Runnable {
	private static final String TAG = "ShareTokenServiceImpl";

	final ShareTokenServiceImpl service;
	final Bundle extras;
	final String token;
	final ShareTokenService$CheckTokenExcutor callback;

    TokenCheckTask(ShareTokenServiceImpl service, Bundle extras, String token, ShareTokenService$CheckTokenExcutor callback) {
        this.service = service;
        this.extras = extras;
        this.token = token;
        this.callback = callback;
    }

    public void run() {
        // When extras are present and checkSchemaSec rejects them for this token, the check ends
        // before any RPC and mDecodingToken is reset.
        if (extras != null && !service.checkSchemaSec(extras, token)) {
            service.mDecodingToken = null;
            return;
        }

        final RpcService rpcService = (RpcService) ShareTokenUtil.findService(RpcService.class.getName());
        service.checkAvmpUpdate(rpcService);

        // Both strings are read from the "AllUser" scope of SecurityCacheManager and passed
        // unchanged to getTokenLengthToCheck, which derives the core token sent to the server.
        final String codeConfig = SecurityCacheManager.getInstance().getString("AllUser", "SHARE_TOKEN_CODE_CONFIG");
        final String codeDic = SecurityCacheManager.getInstance().getString("AllUser", "SHARE_TOKEN_CODE_DIC");

        // Only the extraction is timed; e.g. a 12 ms extraction is exposed as allTime "12" on the
        // current top activity under a310.b4963.
        final long startTime = System.currentTimeMillis();
        final String kernelToken = service.getTokenLengthToCheck(token, codeConfig, codeDic);
        final long allTime = System.currentTimeMillis() - startTime;

        final Map<String, String> beehiveParams = new HashMap<String, String>();
        beehiveParams.put("allTime", String.valueOf(allTime));
        SpmTracker.expose(
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity(), "a310.b4963",
                "beehive", beehiveParams);
        ShareTokenLog.debug(TAG, "kernelToken:" + kernelToken);

        // An empty core token means nothing is sent and no callback, screen or toast follows.
        if (!TextUtils.isEmpty(kernelToken)) {
            ShareTokenLog.debug(TAG, "invoke rpc");
            CodeRouteRpcService codeRouteRpcService = rpcService.getPBRpcProxy(CodeRouteRpcService.class);
            com.alipay.mobilecodec.service.coderoute.RouteCommandPbReqPB req = new RouteCommandPbReqPB();

            req.token = kernelToken;
            // 口令类型
            req.codeType = "share_code";

            JSONObject obj = new JSONObject();
            try {
                // Client context carries product channel, version, id and the product set through
                // setProduct; a JSONException here is logged and the fields put so far are still
                // sent.
                obj.put("productChannel", AppInfo.getInstance().getmChannels());
                obj.put("productVersion", AppInfo.getInstance().getmProductVersion());
                obj.put("productId", AppInfo.getInstance().getProductID());
                obj.put("product", service.mProduct);
            } catch (JSONException e) {
                ShareTokenLog.error(TAG, "exception", e);
            }
            req.clientContext = obj.toString();

            JSONObject extObj = new JSONObject();
            // extData keeps the full clipboard text alongside the extracted core token.
            extObj.put("fullText", token);
            req.extData = extObj.toJSONString();
            ShareTokenLog.debug(TAG, "clientContext:" + req.clientContext);

            RoutePbRepPB resp = null;
            // A thrown RPC error is logged and handled like an empty reply below, resetting
            // mDecodingToken.
            try {
                resp = codeRouteRpcService.route(req);
            } catch (Exception e) {
                ShareTokenLog.error(TAG, "exception", e);
            }

            if (resp == null) {
                ShareTokenLog.warn(TAG, "routePbRep == null,return");
                service.mDecodingToken = null;

                return;
            }

            // A caller-supplied executor takes over entirely: it gets routeInfos and bizType, and
            // no screen or toast is shown.
            if (callback != null) {
                service.mDecodingToken = null;
                callback.onAfter(resp.routeInfos, resp.bizType);
            } else {
               // A missing success flag counts as failure, so the unboxing below cannot throw.
               if(resp.success == null) resp.success = Boolean.valueOf(false);

               Intent bizIntent = new Intent();
               ShareTokenLog.debug(TAG, "success:" + resp.success + " resp.resultCode:" + resp.resultCode);
               if(resp.success.booleanValue()){
                 service.openDecodeActivity(kernelToken,resp,bizIntent,extras);
               }else if(resp.resultCode != null && !resp.resultCode.equals(10002) && !TextUtils.isEmpty(resp.memo)){
                 service.showErrorToast(resp);
               }
               service.mDecodingToken = null;
            }
        }
    }
}
