/*
 * Background step that writes an edited nickname into the cached community info for the request's
 * community, so later reads of that cache entry carry the new name.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;

final class CommunityInfoCacheTask implements Runnable {
    final EditNickNameCallback callback;

    CommunityInfoCacheTask(EditNickNameCallback editNickNameCallback) {
        this.callback = editNickNameCallback;
    }

    public final void run() {
        QueryCommunityResp queryCommunityResp = (QueryCommunityResp) this.callback.owner.getCacheService().getMessage(this.callback.request.communityId, "disk_lru_cache_key_community_info", QueryCommunityResp.class);
        // When nothing is cached for this community, nothing is written; the task only patches an
        // existing entry.
        if (queryCommunityResp != null) {
            queryCommunityResp.nickName = this.callback.request.nickName;
            GroupUtil.invalidCachedSerializedSize(queryCommunityResp);
            this.callback.owner.getCacheService().putObject(this.callback.request.communityId, "disk_lru_cache_key_community_info", QueryCommunityResp.class, queryCommunityResp);
        }
    }
}
