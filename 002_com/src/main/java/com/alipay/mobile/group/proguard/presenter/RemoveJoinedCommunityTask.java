/*
 * Background cleanup after leaving a community: it deletes the community's box, then removes the
 * community's entry from the cached joined-community list and rewrites that cache. Any Throwable
 * is caught and logged.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.proguard.community.GroupBoxManager;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.Community;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

import java.util.ArrayList;
import java.util.List;

final class RemoveJoinedCommunityTask implements Runnable {
    final ExitCommunityCallback callback;

    RemoveJoinedCommunityTask(ExitCommunityCallback exitCommunityCallback) {
        this.callback = exitCommunityCallback;
    }

    public final void run() {
        try {
            GroupBoxManager.getInstance().deleteBox(this.callback.request.communityId);
            QueryMyCommunitiesResp cachedCommunities = GroupUtil.getCachedCommunities("cache_key_Joinedlist");
            if (cachedCommunities != null) {
                // Iterates over a copy and returns right after removing the first match, so the
                // list is never advanced after a removal and only one entry with that id is
                // dropped.
                List<Community> arrayList = new ArrayList(cachedCommunities.communities);
                for (Community community : arrayList) {
                    if (!(community == null || community.communityId == null || !community.communityId.equals(this.callback.request.communityId))) {
                        arrayList.remove(community);
                        cachedCommunities.communities = arrayList;
                        // The old cache entry is removed before the updated response is stored
                        // under the same key, and then the community time is cleared; when no
                        // entry matches, the cache is left as it was.
                        GroupUtil.removeCachedCommunities("cache_key_Joinedlist");
                        GroupUtil.cacheCommunities(cachedCommunities, "cache_key_Joinedlist");
                        GroupUtil.clearCommunityTime();
                        return;
                    }
                }
            }
        } catch (Throwable th) {
            LogCatLog.e("GroupSettingPresenter", th);
        }
    }
}
