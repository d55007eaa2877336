/*
 * Background task that stores the view-adjusted community response on disk under the owner's
 * community id, then marks the presenter's cache as valid.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;

/**
 * 将社区主页数据写入缓存的异步任务。
 */
final class CommunityCacheSaveTask implements Runnable {
    final QueryCommunityResp resp;
    final QueryCommunityResp updated;
    final QueryCommunityCallback owner;

    CommunityCacheSaveTask(QueryCommunityCallback owner, QueryCommunityResp resp, QueryCommunityResp updated) {
        this.owner = owner;
        this.resp = resp;
        this.updated = updated;
    }

    public final void run() {
        owner.presenter.getCacheService().putObject(
                owner.communityId,
                "disk_lru_cache_key_community_info", resp.getClass(), updated);
        // cacheValid becomes true only after putObject returns; if putObject throws, the flag
        // keeps its old value.
        owner.presenter.cacheValid = true;
    }
}
