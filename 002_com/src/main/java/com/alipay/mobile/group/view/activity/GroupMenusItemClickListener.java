/*
 * Opens a tapped group menu item and records the tap. A menu with a URL gets the group id and
 * nickname appended and is opened together with a report link built from it. A menu without a URL
 * is only logged. Tracking runs in both cases and is split by whether the intent says the user has
 * joined.
 */
package com.alipay.mobile.group.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.COMMenu;

import java.net.URLEncoder;
import java.text.MessageFormat;

final class GroupMenusItemClickListener
  implements AdapterView.OnItemClickListener
{
  final GroupMenusActivity activity;
  
  GroupMenusItemClickListener(GroupMenusActivity paramGroupMenusActivity)
  {
    this.activity = paramGroupMenusActivity;
  }
  
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    COMMenu localCOMMenu = (COMMenu)this.activity.menus.get(paramInt);
    if (!TextUtils.isEmpty(localCOMMenu.url)) {
      try
      {
        // The appended URL is written back into the menu object, so the stored item keeps the
        // added parameters.
        localCOMMenu.url = GroupUtil.appendGroupParams(localCOMMenu.url, this.activity.groupId, this.activity.nickName);
        // The URL is UTF-8 encoded so it fits in the report link as one query value. Fields {0} to
        // {3} take the encoded URL, the creator's id, "groupMenu" and the group id.
        String str = URLEncoder.encode(localCOMMenu.url, "UTF-8");
        String localReportUrl = MessageFormat.format("https://securityassistant.example/flow/enterFlow.htm?flowId=complain_quanzicaidan_h5&complainScene=complain&complainSubScene=quanzicaidan_h5&linkUrl={0}&linkId=&oppositeUserId={1}&complainSource={2}&complainTargetId={3}&complainSourceID=", new Object[] { str, this.activity.createUserId, "groupMenu", this.activity.groupId });
        GroupUtil.openUrlWithReport(localCOMMenu.url, localReportUrl);
      }
      catch (Throwable localThrowable)
      {
        LoggerFactory.getTraceLogger().error("GroupMenusActivity", localThrowable);
      }
    } else {
      LoggerFactory.getTraceLogger().error("GroupMenusActivity", "菜单链接为空, index: " + paramInt + ", name: " + localCOMMenu.name);
    }
    // Tracking reads groupId from the intent, not from the activity field. hasJoined defaults to
    // false, which sends a detail click.
    String localGroupId = this.activity.getIntent().getStringExtra("groupId");
    if (this.activity.getIntent().getBooleanExtra("hasJoined", false))
    {
      GroupTracker.trackClick(localGroupId, localCOMMenu.name);
      return;
    }
    GroupTracker.trackDetailClick(localGroupId, localCOMMenu.name);
  }
}
