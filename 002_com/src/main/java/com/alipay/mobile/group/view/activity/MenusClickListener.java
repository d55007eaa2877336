/*
 * Opens GroupMenusActivity with every menu of the community, serialized to JSON with fastjson. It
 * also passes the community id, the joined flag, the nick name and the creator id, then records
 * the click against this listener's menu.
 */
package com.alipay.mobile.group.view.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobilecommunity.common.service.rpc.model.COMMenu;

final class MenusClickListener implements View.OnClickListener
{
    final COMMenu		menu;
    final GroupHomeActivity		activity;

    MenusClickListener(GroupHomeActivity groupHomeActivity, COMMenu COMMenu)
    {
        activity = groupHomeActivity;
        menu = COMMenu;
    }

    public final void onClick(View view)
    {
        // communityResp and its baseInfo are read without checks, so both must be loaded before
        // this view can be clicked.
        Intent intent = new Intent(activity, GroupMenusActivity.class);
        intent.putExtra("ALL_MENUS_JSON", JSON.toJSONString(activity.communityResp.baseInfo.menus));
        intent.putExtra("groupId", activity.communityResp.baseInfo.communityId);
        String s = "hasJoined";
        boolean flag;
        // A null hasJoined is sent as false.
        if(activity.communityResp.hasJoined != null && activity.communityResp.hasJoined.booleanValue())
            flag = true;
        else
            flag = false;
        intent.putExtra(s, flag);
        intent.putExtra("nickName", activity.nickName);
        intent.putExtra("createUserId", activity.communityResp.baseInfo.createUserId);
        activity.mMicroApplicationContext.startActivity(activity.mApp, intent);
        // The same rule chooses between the member click tracker and the detail click tracker.
        if(activity.communityResp.hasJoined != null && activity.communityResp.hasJoined.booleanValue())
            GroupTracker.trackClick(activity.communityResp.baseInfo.communityId, menu.name);
        else
            GroupTracker.trackDetailClick(activity.communityResp.baseInfo.communityId, menu.name);
    }
}
