/*
 * Writes a topic-home response to disk cache under the community id joined with the topic id, then
 * sets the presenter's fromCache flag so the next topic query runs silently.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobilecommunity.common.service.rpc.resp.QueryTopicHomeResp;

final class TopicCacheWriteTask implements Runnable {
    final QueryTopicHomeResp resp;
    final TopicInfoCallback callback;

    TopicCacheWriteTask(TopicInfoCallback callback, QueryTopicHomeResp queryTopicHomeResp) {
        this.callback = callback;
        this.resp = queryTopicHomeResp;
    }

    public final void run() {
        this.callback.presenter.getCacheService().putObject(this.callback.communityId + this.callback.topicId, "disk_lru_cache_key_topic", this.resp.getClass(), this.resp);
        this.callback.presenter.fromCache = true;
    }
}
