/*
 * Judges a refine-feed RPC response: unlike the other checks here, two status strings count as
 * success, "1000" and "100".
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.RefineFeedResp;

/**
 * 使用resultStatus判断接口是否成功
 */
final class RefineFeedResultProcessor extends BaseRpcResultProcessor {

    @Override
    public final boolean isSuccess(Object object) {
        boolean result = false;
        RefineFeedResp refineFeedResp = (RefineFeedResp) object;
        // A null response, a null status or any other value gives false; for example, "200" fails
        // while "1000" passes.
        if (refineFeedResp != null
                && ("1000".equals(refineFeedResp.resultStatus) || "100".equals(refineFeedResp.resultStatus)) /* 成功的返回码 */) {
            result = true;
        } else {
            result = false;
            refineFeedResp = null;
        }
        return result;
    }

}
