/*
 * Runnable that copies a freshly fetched community's title and logo into the cached
 * joined-communities list, writes that cache back and marks the activity so its joined list
 * refreshes. It does nothing when the activity's launch type is 2, and any error is logged rather
 * than thrown.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.Community;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 用刚获取的圈子信息更新本地缓存中已加入圈子列表里的对应圈子
 */
final class CommunityCacheUpdater implements Runnable {
	final QueryCommunityResp communityResp;
	final GroupHomeActivity activity;
	CommunityCacheUpdater(GroupHomeActivity activity, QueryCommunityResp communityResp) {
		this.activity = activity;
		this.communityResp = communityResp;
	}
	
    @Override
    public final void run() {
        try {
            // Launch type 2 skips the whole update, so only other launch types touch the joined
            // cache.
            if (activity.launchType != 2) {
                QueryMyCommunitiesResp joinedData = GroupUtil.getCachedCommunities("cache_key_Joinedlist");
                if (joinedData != null) {
                    // The new list is a shallow copy, so the Community objects in it are the
                    // cached response's own objects; editing a match changes them directly, and
                    // the copy is then assigned back to the response.
                    List<Community> communities = new ArrayList<>(joinedData.communities);
                    for (Community community : communities) {
                        // Null entries, entries without an id and entries with a different id are
                        // skipped; the break below means only the first matching entry is changed
                        // and saved.
                        if (community == null || community.communityId == null || !community.communityId.equals(communityResp.baseInfo.communityId)) {
                            continue;
                        }
                        // title，logo变化
                        community.title = communityResp.baseInfo.title;
                        community.logoUrl = communityResp.baseInfo.logoUrl;
                        joinedData.communities = communities;
                        //update cache
                        GroupUtil.removeCachedCommunities("cache_key_Joinedlist");
                        GroupUtil.cacheCommunities(joinedData, "cache_key_Joinedlist");
                        GroupHomeActivity.markNeedRefreshJoined(activity);
                        break;
                    }
                    // The community time is cleared whenever a joined cache exists, even if no
                    // entry matched.
                    GroupUtil.clearCommunityTime();
                }
            }
        } catch (Throwable t) {
            // Throwables raised here are logged, for example one caused by a null baseInfo in the
            // response.
            LogCatUtil.error("GroupHomeActivity", t);
        }
    }
}
