/*
 * Performs one poll for the buyer-side result of a sound-wave payment, as the query step that
 * OnsitepayLoopService runs. invokeRpc builds a QueryBuyerReq from the pay code service's current
 * dynamic id and the last logged-in user's id. It sends the request through PayRpcClient and
 * returns the response serialised as JSON.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.livetradeprod.core.model.rpc.QueryBuyerReq;
import com.alipay.livetradeprod.core.model.rpc.QueryBuyerRes;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.onsitepay.utils.PayRpcClient;
import com.alipay.mobile.onsitepay9.utils.AppServices;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;

public final class PayerQueryRpc implements OnsitepayLoopService.QueryRpcExcuter {
    /**
     * Read on every call, so each query carries the dynamic id current at that moment.
     */
    private OnsitepayPayCodeService payCodeService;
    
    public PayerQueryRpc(OnsitepayPayCodeService payCodeService) {
        this.payCodeService = payCodeService;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public String invokeRpc() {
        QueryBuyerReq req = new QueryBuyerReq();
        req.dynamicId = payCodeService.getDynamicId();
        UserInfo userInfo = AppServices.getAuthService().getLastLoginedUserInfo();
        // With no logged-in user info, userId stays null and the request is still sent.
        req.userId = userInfo != null ? userInfo.getUserId() : null;
        QueryBuyerRes res = PayRpcClient.getInstance().queryBuySoundWavePayRes(req);
        // A null response is returned as null; otherwise fastjson serialises the whole response
        // object.
        return res != null ? JSON.toJSONString(res) : null;
    }
}
