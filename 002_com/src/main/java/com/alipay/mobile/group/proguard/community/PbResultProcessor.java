/*
 * Judges a protobuf ResponsePB result: success is the response's own success flag, and a null
 * response gives false.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.basement.url.ResponsePB;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;

final class PbResultProcessor extends BaseRpcResultProcessor {
    final CommunityFeedModel service;

    PbResultProcessor(CommunityFeedModel service) {
        this.service = service;
    }

    @Override
    public final boolean isSuccess(Object object) {
        ResponsePB response = (ResponsePB) object;
        // A null success field would throw here when it is unboxed.
        return response != null && response.success.booleanValue();
    }
}
