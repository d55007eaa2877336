/*
 * Opens a group menu entry's link and records the click. The link is extended with the group id
 * and nick name. GroupUtil.openUrlWithReport then opens it together with a report URL carrying the
 * encoded link, the community creator id, the source name "groupMenu" and the group id.
 */
package com.alipay.mobile.group.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.COMMenu;

import java.net.URLEncoder;
import java.text.MessageFormat;

final class MenuItemClickListener implements View.OnClickListener
{
    final COMMenu		menu;
    final GroupHomeActivity		activity;

    MenuItemClickListener(GroupHomeActivity groupHomeActivity, COMMenu COMMenu)
    {
        activity = groupHomeActivity;
        menu = COMMenu;
    }

    public final void onClick(View view)
    {
        if(!TextUtils.isEmpty(menu.url))
            try
            {
                String s = GroupUtil.appendGroupParams(menu.url, activity.groupId, activity.nickName);
                // The extended link is written back into menu.url, so the menu object keeps it
                // after this click.
                menu.url = s;
                // Encoded as UTF-8 because the link becomes a query value, placeholder {0}, inside
                // the report URL.
                String s1 = URLEncoder.encode(s, "UTF-8");
                String s2 = MessageFormat.format("https://assistant.example/flow/enterFlow.htm?flowId=complain_quanzicaidan_h5&complainScene=complain&complainSubScene=quanzicaidan_h5&linkUrl={0}&linkId=&oppositeUserId={1}&complainSource={2}&complainTargetId={3}&complainSourceID=", new Object[] {
                        s1, activity.communityResp.baseInfo.createUserId, "groupMenu", activity.groupId
                });
                GroupUtil.openUrlWithReport(menu.url, s2);
            }
            catch(Throwable throwable)
            {
                LoggerFactory.getTraceLogger().error("GroupHomeActivity", throwable);
            }
        else
            LoggerFactory.getTraceLogger().error("GroupHomeActivity", (new StringBuilder("菜单链接为空, index: , name: ")).append(menu.name).toString());
        // Tracking runs whether or not the link was empty. A null hasJoined counts as not joined,
        // and communityResp with its baseInfo must be set.
        if(activity.communityResp.hasJoined != null && activity.communityResp.hasJoined.booleanValue())
            GroupTracker.trackClick(activity.communityResp.baseInfo.communityId, menu.name);
        else
            GroupTracker.trackDetailClick(activity.communityResp.baseInfo.communityId, menu.name);
    }
}
