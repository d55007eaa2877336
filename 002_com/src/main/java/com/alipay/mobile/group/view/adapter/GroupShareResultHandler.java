/*
 * Handles callbacks from the feed share screen opened by ShareToGroupsClickListener. When a target
 * is chosen, it publishes the message serialized in the bundle to groups through the adapter's
 * group service, tagged with the community id captured at click time. It reports success only when
 * the activity, the bundle and the service are all present; the succeed and cancel callbacks do
 * nothing.
 */
package com.alipay.mobile.group.view.adapter;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.personalbase.service.SocialSdkShareService.ShareResultHandler;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;

/**
 * handle share result
 */
final class GroupShareResultHandler implements ShareResultHandler {
    final ShareToGroupsClickListener listener;
    final String communityId;

    GroupShareResultHandler(ShareToGroupsClickListener adapter, String communityId) {
        this.listener = adapter;
        this.communityId = communityId;
    }

    @Override
    public boolean onTargetSelected(Activity activity, Bundle data) {
        boolean success = false;
        if (activity != null && data != null) {
            if (listener.adapter.groupService == null) {
                LogCatUtil.error("ShareToGroupsAdapter.class", "mGroupService is null");
            } else {
                SocialMediaMessage message = (SocialMediaMessage) data.getSerializable("message");
                Bundle extraMap = new Bundle();
                extraMap.putString("communityId", communityId);
                listener.adapter.groupService.publishToGroups(message, extraMap);
                success = true;
                // Success is set and message 1 is posted to the adapter's handler only on this
                // branch, so a missing service returns false and posts nothing.
                listener.adapter.handler.sendEmptyMessage(1);
            }
        } else {
            LogCatUtil.error("ShareToGroupsAdapter.class", "share failed for activity==null or bundle == null");
        }
        return success;
    }

    @Override
    public void onShareSucceed(Bundle args) {
    }

    @Override
    public void onShareCanceled(Bundle args) {
    }

}
