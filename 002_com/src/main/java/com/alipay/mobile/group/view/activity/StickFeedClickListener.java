/*
 * Opens a pinned feed when tapped. A non-empty schema takes priority: it is opened through
 * JumpUtil and tracked with the schema. Otherwise a non-empty feedId starts
 * GroupFeedDetailActivity through the micro application context, tracked with the group id. Any
 * Throwable is caught and reported together with the feed.
 */
package com.alipay.mobile.group.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobilecommunity.common.service.rpc.model.StickFeed;

final class StickFeedClickListener implements View.OnClickListener {
    final GroupHomeActivity activity;
    final StickFeed stickFeed;

    StickFeedClickListener(GroupHomeActivity activity, StickFeed stickFeed) {
        this.activity = activity;
        this.stickFeed = stickFeed;
    }

    @Override
    public final void onClick(View v) {
        try {
            String feedId = stickFeed.feedId;
            if (!TextUtils.isEmpty(stickFeed.schema)) {
                JumpUtil.startH5OrActivty(stickFeed.schema);
                GroupTracker.trackAppClick(stickFeed.schema);
                return;
            }

            // With neither a schema nor a feed id, the tap does nothing.
            if (TextUtils.isEmpty(feedId)) {
                return;
            }

            Intent intent = new Intent(activity, GroupFeedDetailActivity.class);
            // The detail page receives the feed id and the fixed source "community".
            intent.putExtra("feedId", feedId);
            intent.putExtra("sourceId", "community");
            activity.mMicroApplicationContext.startActivity(activity.mApp, intent);
            GroupTracker.trackAppClick(activity.groupId);
        } catch (Throwable e) {
            GroupTracker.trackException(e, "跳转置顶详情页失败, StickFeed: " + stickFeed);
        }
    }
}
