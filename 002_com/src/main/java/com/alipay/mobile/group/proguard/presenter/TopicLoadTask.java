/*
 * Unless caching is disabled, reads the topic home from disk cache, posts it to the view through
 * the presenter's main-thread handler and records whether cached data was shown. It then calls
 * queryTopicInfo in every case.
 */
package com.alipay.mobile.group.proguard.presenter;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryTopicHomeResp;

/**
 * 先展示话题主页缓存，再查询话题主页
 */
public final class TopicLoadTask implements Runnable {
    final String disableCacheFlag;
    final String communityId;
    final String topicId;

    final  TopicHomePresenter presenter;

    public TopicLoadTask(TopicHomePresenter presenter, String str, String communityId, String topicId) {
        this.presenter = presenter;
        this.disableCacheFlag = str;
        this.communityId = communityId;
        this.topicId = topicId;
    }

    public final void run() {
        boolean fromCache = false;
        // Only the exact string "true" disables the cache; in that case fromCache keeps its
        // previous value.
        if (!"true".equals(this.disableCacheFlag)) {
            // Same key as TopicCacheWriteTask: ids "c1" and "t9" give "c1t9", and the empty check
            // only catches two empty ids.
            String cacheKey = this.communityId + topicId;
            QueryTopicHomeResp queryTopicHomeResp = null;
            if (TextUtils.isEmpty(cacheKey)) {
                LogCatLog.e("GroupTopicPresenter", "cacheKey is null");
            } else {
                queryTopicHomeResp = (QueryTopicHomeResp) this.presenter.getCacheService().getMessage(cacheKey, "disk_lru_cache_key_topic", QueryTopicHomeResp.class);
            }
            if (queryTopicHomeResp != null && presenter.view != null && queryTopicHomeResp.feeds != null) {
                presenter.hasMore = queryTopicHomeResp.hasMore;
                presenter.handler.post(new TopicViewUpdateTask(presenter, queryTopicHomeResp));
                fromCache = true;
            }
            presenter.fromCache = fromCache;
        } else {
            LogCatLog.d("GroupTopicPresenter", "disableGrpHomeCache = " + disableCacheFlag);
        }
        presenter.queryTopicInfo(communityId, topicId);
    }
}
