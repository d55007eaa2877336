/*
 * RPC work unit that runs queryTopicHome for a QueryTopicHomeReq. It creates the CommunityPbRpc
 * proxy from the framework RpcService on first use and caches it on the shared TopicHomeRpc.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.group.util.RpcRunnableAdapter;
import com.alipay.mobilecommunity.common.service.rpc.CommunityPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryTopicHomeReq;

public final class QueryTopicHomeTask extends RpcRunnableAdapter {
    final TopicHomeRpc holder;

    public QueryTopicHomeTask(TopicHomeRpc topicHomeRpc) {
        this.holder = topicHomeRpc;
    }

    @Override
    public final Object runWith(Object obj) {
        QueryTopicHomeReq queryTopicHomeReq = (QueryTopicHomeReq) obj;
        TopicHomeRpc topicHomeRpc = this.holder;
        // The proxy is created once and kept in the holder, so later tasks built with the same
        // TopicHomeRpc reuse it.
        if (topicHomeRpc.pbRpc == null) {
            topicHomeRpc.pbRpc = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(CommunityPbRpc.class);
        }
        return topicHomeRpc.pbRpc.queryTopicHome(queryTopicHomeReq);
    }
}
