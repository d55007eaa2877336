/*
 * Opens GroupMemberActivity for the current group. It passes the viewer's user id, the community
 * id, the member-limit text, the logo, the title and the viewer's nick name as extras.
 */
package com.alipay.mobile.group.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

final class MemberListClickListener implements View.OnClickListener
{
    final GroupHomeActivity    activity;

    MemberListClickListener(GroupHomeActivity groupHomeActivity)
    {
        activity = groupHomeActivity;
    }

    public final void onClick(View view)
    {
        // Without a loaded response and its baseInfo the click does nothing, since most extras are
        // read from them.
        if(activity.communityResp != null && activity.communityResp.baseInfo != null)
        {
            // fromUserId is sent as an empty string when there is no current user or the id is
            // empty.
            String userId = "";
            if(activity.currentUser != null && !TextUtils.isEmpty(activity.currentUser.getUserId()))
                userId = activity.currentUser.getUserId();
            Intent intent1 = new Intent(activity, GroupMemberActivity.class);
            intent1.putExtra("fromUserId", userId);
            intent1.putExtra("communityId", activity.groupId);
            intent1.putExtra("memberLimitText", activity.communityResp.baseInfo.memberLimitText);
            intent1.putExtra("logoUrl", activity.communityResp.baseInfo.logoUrl);
            intent1.putExtra("sceneName", activity.communityResp.baseInfo.title);
            intent1.putExtra("MY_SCENE_NAME", activity.communityResp.nickName);
            activity.mMicroApplicationContext.startActivity(activity.mApp, intent1);
        }
    }
}
