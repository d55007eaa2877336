/*
 * Receives the publish-feed RPC result for a scheme publish and logs the response under the
 * GroupServiceImpl tag on both success and failure. It keeps a reference to the
 * PublishSchemeListener that created it.
 */
package com.alipay.mobile.group;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.PublishFeedResp;

final class PublishFeedCallback extends RpcCallback2<PublishFeedResp> {
    PublishFeedCallback(PublishSchemeListener publishschemelistener)
    {
        super();
        parent = publishschemelistener;
    }

    @Override
    public final void onFail(PublishFeedResp publishfeedresp)
    {
        // Only logs; no retry and no user notice happen on failure.
        LogCatLog.d("GroupServiceImpl", (new StringBuilder("onFail=")).append(publishfeedresp).toString());
    }

    @Override
    public final void onSuccess(PublishFeedResp publishfeedresp)
    {
    	LogCatLog.d("GroupServiceImpl", (new StringBuilder("onSuccess=")).append(publishfeedresp).toString());
    }

    final PublishSchemeListener parent;
}
