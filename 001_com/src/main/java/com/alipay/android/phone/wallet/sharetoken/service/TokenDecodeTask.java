/*
 * Sends one extracted token to the code-route RPC with code type share_code and client product
 * details, then opens TokenDecodeActivity with the reply. ShareTokenServiceImpl.checkToken queues
 * it on the RPC executor, so the route call runs off the calling thread. RPC failures and null
 * replies end the task with only a log line.
 */
package com.alipay.android.phone.wallet.sharetoken.service;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.sharetoken.ui.TokenDecodeActivity;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenUtil;
import com.alipay.android.phone.wallet.sharetoken.util.TraceLogger2;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilecodec.service.coderoute.CodeRouteRpcService;
import com.alipay.mobilecodec.service.coderoute.RouteCommandPbReqPB;
import com.alipay.mobilecodec.service.coderoute.RoutePbRepPB;

final class TokenDecodeTask implements Runnable {
    final String token;
    final ShareTokenServiceImpl shareTokenService;

    TokenDecodeTask(ShareTokenServiceImpl shareTokenService, String str) {
        this.shareTokenService = shareTokenService;
        this.token = str;
    }

    @Override
    public final void run() {
        TraceLogger2.logDebug("ShareTokenServiceImpl", "invoke rpc");
        CodeRouteRpcService pbRpcProxy = ((RpcService) ShareTokenUtil.findService(RpcService.class.getName())).getPBRpcProxy(CodeRouteRpcService.class);
        RouteCommandPbReqPB pbReq = new RouteCommandPbReqPB();
        pbReq.token = this.token;
        pbReq.codeType = "share_code";
        // clientContext is the JSON text of productChannel, productVersion and productId; a JSON
        // error is logged and whatever was added so far is still sent.
        JSONObject clientContextJson = new JSONObject();
        try {
            clientContextJson.put("productChannel", AppInfo.getInstance().getmChannels());
            clientContextJson.put("productVersion", AppInfo.getInstance().getmProductVersion());
            clientContextJson.put("productId", AppInfo.getInstance().getProductID());
        } catch (JSONException e) {
            TraceLogger2.logError("ShareTokenServiceImpl", "exception", e);
        }
        pbReq.clientContext = clientContextJson.toString();
        TraceLogger2.logDebug("ShareTokenServiceImpl", "clientContext:" + pbReq.clientContext);
        RoutePbRepPB routePbRep;
        try {
            // Any exception from route ends the task with no activity started.
            routePbRep = pbRpcProxy.route(pbReq);
        } catch (Exception e2) {
            TraceLogger2.logError("ShareTokenServiceImpl", "exception", e2);
            return;
        }
        if (routePbRep == null) {
            TraceLogger2.logWarn("ShareTokenServiceImpl", "routePbRep == null,return");
            return;
        }
        // A missing success flag is treated as false so the extras below never carry "null" for
        // it.
        if (routePbRep.success == null) {
            routePbRep.success = false;
        }
        Boolean success = routePbRep.success;
        Intent intent = new Intent();
        TraceLogger2.logDebug("ShareTokenServiceImpl", "success:" + success + " resp.resultCode:" + routePbRep.resultCode);
        // Success is non-null here, so success + "" is "true" or "false" and this branch always
        // runs. A null resultCode is passed as the text "null".
        if (!TextUtils.isEmpty(success + "")) {
            intent.putExtra("extra_token_decode_success", success + "");
            intent.putExtra("extra_token_decode_resultCode", routePbRep.resultCode + "");
            intent.putExtra("extra_token_decode_memo", routePbRep.memo);
            intent.putExtra("extra_token_decode_routeInfos", routePbRep.routeInfos);
            ShareTokenUtil.startActivity(TokenDecodeActivity.class, intent);
        }
    }
}
