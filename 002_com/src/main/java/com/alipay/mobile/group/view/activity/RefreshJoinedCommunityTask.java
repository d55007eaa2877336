/*
 * Updates local state after the user joins a community. It sets a point badge on the friend tab
 * with a welcome line ending in the community title and adds a community box with the joined
 * message. Unless launchType is 2, it also puts the community at the front of the cached joined
 * list. All steps share one try block, so a failure is logged and the remaining steps are skipped.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.proguard.community.FriendTabUpdater;
import com.alipay.mobile.group.proguard.community.GroupBoxManager;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.Community;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

import java.util.ArrayList;
import java.util.List;

final class RefreshJoinedCommunityTask implements Runnable {
    final QueryCommunityResp resp;

    final GroupHomeActivity activity;

    RefreshJoinedCommunityTask(GroupHomeActivity activity, QueryCommunityResp resp) {
        this.activity = activity;
        this.resp = resp;
    }

    public final void run() {
        try {
            FriendTabUpdater.getInstance().updateTabBadge(activity.getString(GroupStringIds.life_group_for_friendTab), "20000943group", activity.getString(GroupStringIds.friend_tab_welcome) + resp.baseInfo.title, 1, "point");
            GroupBoxManager.getInstance().addCommunityBox(resp, false, 1, activity.getString(GroupStringIds.groupbox_joined_msg), true);
            if (activity.launchType != 2) {
                QueryMyCommunitiesResp queryMyCommunitiesResp = GroupUtil.getCachedCommunities("cache_key_Joinedlist");
                if (queryMyCommunitiesResp != null) {
                    // Prepend the joined community to the cached list unless it is already there
                    boolean flag = false;
                    // Works on a copy; the cached response sees the change only when the copy is
                    // assigned back.
                    List list1 = new ArrayList(queryMyCommunitiesResp.communities);
                    for (Community community : (List<Community>) list1) {
                        // Null entries or null ids never match; for example, cached [B, null, C]
                        // with joined A finds no match, so A is added.
                        if (community == null || community.communityId == null || !community.communityId.equals(resp.baseInfo.communityId)) {
                            continue;
                        }
                        flag = true;
                        break;
                    }

                    // Example: cached [B, C] and joined A gives [A, B, C]; if A is already cached,
                    // nothing is rewritten. The old stored entry is removed before the new list is
                    // written.
                    if (!flag) {
                        list1.add(0, resp.baseInfo);
                        queryMyCommunitiesResp.communities = list1;
                        GroupUtil.removeCachedCommunities("cache_key_Joinedlist");
                        GroupUtil.cacheCommunities(queryMyCommunitiesResp, "cache_key_Joinedlist");
                        GroupUtil.clearCommunityTime();
                    }
                }
            }
        } catch (Throwable throwable) {
            LogCatLog.e("GroupHomeActivity", throwable);
        }
    }
}
