/*
 * Judges a share-community RPC response: true only for a non-null ShareCommunityResp whose
 * resultStatus equals "100".
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.ShareCommunityResp;

/**
 * 使用resultStatus判断接口是否成功
 */
final class ShareCommunityResultProcessor extends BaseRpcResultProcessor {

    @Override
    public final boolean isSuccess(Object object) {
        boolean result = false;
        ShareCommunityResp publishFeedResp = (ShareCommunityResp) object;
        // A null response, a null status or any other status gives false without throwing.
        if (publishFeedResp != null
                && "100".equals(publishFeedResp.resultStatus)) {
            result = true;
        } else {
            result = false;
            publishFeedResp = null;
        }
        return result;
    }
}
