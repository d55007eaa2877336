/*
 * Decides success for a generic ResponsePB RPC result. The result counts as successful only when
 * it is non-null and its success flag is true.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.basement.url.ResponsePB;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;

final class ResponseResultProcessor extends BaseRpcResultProcessor {
    final RpcResultProcessors holder;

    ResponseResultProcessor(RpcResultProcessors holder) {
        this.holder = holder;
    }

    @Override
    public final boolean isSuccess(Object o) {
        final ResponsePB res = (ResponsePB) o;
        // Short-circuit evaluation means a null response returns false before the flag is read.
        return (res != null && res.success.booleanValue() == true);
    }
}
