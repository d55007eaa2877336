/*
 * Tells the RPC framework whether a delete-feed response succeeded: true only for a non-null
 * DeletFeedResp whose resultStatus equals "100".
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeletFeedResp;

/**
 * 使用resultStatus判断接口是否成功
 */
final class DeleteFeedResultProcessor2 extends BaseRpcResultProcessor {

    @Override
    public final boolean isSuccess(Object object) {
        boolean result = false;
        DeletFeedResp publishFeedResp = (DeletFeedResp) object;
        // A null response, a null status or any other status gives false; comparing from the
        // literal keeps a null status from throwing.
        if (publishFeedResp != null
                && "100".equals(publishFeedResp.resultStatus)
                ) {
            result = true;
        } else {
            result = false;
            publishFeedResp = null;
        }
        return result;
    }
}
