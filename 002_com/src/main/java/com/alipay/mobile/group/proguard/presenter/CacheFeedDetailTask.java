/*
 * Writes one feed-detail response to the presenter's cache service on whichever thread runs it.
 * GroupFeedDetailPresenter.cacheFeedDetail creates it and submits it to its executor.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedDetailInfoResp;

final class CacheFeedDetailTask implements Runnable {
    final QueryFeedDetailInfoResp resp;
    final GroupFeedDetailPresenter presenter;

    CacheFeedDetailTask(GroupFeedDetailPresenter groupFeedDetailPresenter, QueryFeedDetailInfoResp queryFeedDetailInfoResp) {
        this.presenter = groupFeedDetailPresenter;
        this.resp = queryFeedDetailInfoResp;
    }

    public final void run() {
        // The entry is keyed by the response's feed id within the feed-detail key group, so
        // resp.feed must be non-null; cacheFeedDetail only screens out a null response.
        this.presenter.getCacheService().putObject(this.resp.feed.feedId, "disk_lru_cache_key_feed_detail_info", QueryFeedDetailInfoResp.class, this.resp);
    }
}
