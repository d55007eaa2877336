/*
 * Decides success for topic-home responses: only a non-null response whose resultStatus equals
 * "100" counts, so a null status or any other value, such as "370", is treated as failure.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryTopicHomeResp;

final class TopicHomeResultProcessor extends BaseRpcResultProcessor {
    final TopicHomeRpc holder;

    TopicHomeResultProcessor(TopicHomeRpc topicHomeRpc) {
        this.holder = topicHomeRpc;
    }

    @Override
    public final boolean isSuccess(Object obj) {
        QueryTopicHomeResp queryTopicHomeResp = (QueryTopicHomeResp) obj;
        return queryTopicHomeResp != null && "100".equals(queryTopicHomeResp.resultStatus);
    }
}
