/*
 * Performs the loop service's buyer query: it builds a QueryBuyerReq from the pay-code service's
 * current dynamic id, the last logged-in user id and the caller's extras, calls PayRpcClient, and
 * returns the response as JSON.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alibaba.fastjson.JSON;
import com.alipay.livetradeprod.core.model.rpc.QueryBuyerReq;
import com.alipay.livetradeprod.core.model.rpc.QueryBuyerRes;
import com.alipay.mobile.onsitepay.utils.PayRpcClient;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService.QueryRpcExcuter;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;

public final class QueryRpcExecutor implements QueryRpcExcuter {
    private OnsitepayPayCodeService payCodeService;

    public QueryRpcExecutor(OnsitepayPayCodeService payCodeService2) {
        this.payCodeService = payCodeService2;
    }

    public final String invokeRpc(String extInfo) {
        String resJsonStr = null;
        QueryBuyerReq req = new QueryBuyerReq();
        // The dynamic id is read at call time, so the query uses whatever code the pay-code
        // service holds at that moment.
        req.dynamicId = this.payCodeService.getDynamicId();
        req.userId = ServiceUtil2.getLastLoginedUserId();
        req.extInfos = extInfo;
        QueryBuyerRes res = PayRpcClient.getInstance().queryBuySoundWavePayRes(req);
        // A null response gives a null string, not empty JSON.
        if (res != null) {
            resJsonStr = JSON.toJSONString(res);
        }
        return resJsonStr;
    }
}
