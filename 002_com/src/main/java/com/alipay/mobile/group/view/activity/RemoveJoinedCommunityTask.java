/*
 * Cleans up local state after a successful exit; ExitCommunityCallback runs it on the presenter's
 * executor. It deletes the community's box, removes the community from the cached joined list and
 * passes the id to CommunityPresenter.cacheCommunityId. Last, it sends a local
 * GROUPUPDATE_groupUpdateNotify broadcast carrying the id. A Throwable at any step is logged and
 * the later steps, the broadcast included, do not run.
 */
package com.alipay.mobile.group.view.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.group.proguard.community.GroupBoxManager;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.Community;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class RemoveJoinedCommunityTask implements Runnable {
    final ExitCommunityCallback callback;

    RemoveJoinedCommunityTask(ExitCommunityCallback exitCommunityCallback) {
        callback = exitCommunityCallback;
    }

    public final void run() {
        try {
            GroupBoxManager.getInstance().deleteBox(callback.clickListener.communityId);
            QueryMyCommunitiesResp queryMyCommunitiesResp = GroupUtil.getCachedCommunities("cache_key_Joinedlist");
            if (queryMyCommunitiesResp != null) {
                // Works on a copy, so the cached response changes only when the trimmed list is
                // assigned back.
                List list = new ArrayList(queryMyCommunitiesResp.communities);
                Iterator iterator = list.iterator();
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Community community = (Community) iterator.next();
                    // Only the first match is removed. The loop breaks right after list.remove, so
                    // the iterator never advances over the changed list, which would throw
                    // ConcurrentModificationException. For example, [A, X, B] exiting X gives [A,
                    // B]; with no X, nothing is rewritten.
                    if (community != null && community.communityId != null && community.communityId.equals(callback.clickListener.communityId)) {
                        list.remove(community);
                        queryMyCommunitiesResp.communities = list;
                        GroupUtil.removeCachedCommunities("cache_key_Joinedlist");
                        GroupUtil.cacheCommunities(queryMyCommunitiesResp, "cache_key_Joinedlist");
                        GroupUtil.clearCommunityTime();
                        break;
                    }
                } while (true);
            }
            com.alipay.mobile.group.proguard.presenter.CommunityPresenter.cacheCommunityId(callback.clickListener.activity.presenter.getCacheService(), callback.clickListener.communityId);
            // Uses the framework's application context, so the broadcast does not depend on the
            // activity, which the callback has already asked to finish.
            LocalBroadcastManager localbroadcastmanager = LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext());
            Intent intent = new Intent("GROUPUPDATE_groupUpdateNotify");
            intent.putExtra("group_community_id", callback.clickListener.communityId);
            localbroadcastmanager.sendBroadcast(intent);
        } catch (Throwable throwable) {
            LogCatLog.e("GroupHomeActivity", throwable);
        }
    }
}
