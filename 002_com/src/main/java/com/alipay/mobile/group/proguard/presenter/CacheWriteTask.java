/*
 * Runnable that writes a community query response to the presenter's disk cache, so
 * CommunityCallback.onSuccess can hand the write to the presenter's executor.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;

final class CacheWriteTask implements Runnable {

    final CommunityCallback callback;
    final QueryCommunityResp resp;

    CacheWriteTask(CommunityCallback callback, QueryCommunityResp resp) {
        this.callback = callback;
        this.resp = resp;
    }

    public final void run() {
        // Uses the community id when baseInfo is present, otherwise the request's name, under the
        // same tag that loadFromCache reads.
        String key = this.resp.baseInfo == null ? this.callback.request.name : resp.baseInfo.communityId;
        this.callback.presenter.getCacheService().putObject(key, "disk_lru_cache_key_community_info", this.resp.getClass(), this.resp);
    }
}
