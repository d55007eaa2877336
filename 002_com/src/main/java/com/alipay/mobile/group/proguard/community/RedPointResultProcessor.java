/*
 * Judges a red-point list RPC result for the framework. isSuccess returns true only when the
 * CommRedPointListServiceResultPB is non-null and its success flag is true.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mrp.biz.service.recommend.community.pb.CommRedPointListServiceResultPB;

public final class RedPointResultProcessor extends BaseRpcResultProcessor {
    final GroupBoxManager manager;

    public RedPointResultProcessor(GroupBoxManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean isSuccess(Object o) {
        // Any other result type throws ClassCastException.
        final CommRedPointListServiceResultPB res = (CommRedPointListServiceResultPB) o;
        return (res != null && res.success.booleanValue() == true);
    }
}
