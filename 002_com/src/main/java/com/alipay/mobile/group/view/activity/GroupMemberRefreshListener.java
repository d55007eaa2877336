/*
 * Pull-to-refresh hook for the member list. Refreshing is always allowed, and the activity's
 * overView is supplied for the pull. A refresh reloads the community's members through the
 * presenter with null and true.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;

final class GroupMemberRefreshListener
  implements APPullRefreshView.RefreshListener
{
  final GroupMemberActivity activity;
  
  GroupMemberRefreshListener(GroupMemberActivity paramGroupMemberActivity)
  {
    this.activity = paramGroupMemberActivity;
  }
  
  public final boolean canRefresh()
  {
    return true;
  }
  
  public final APOverView getOverView()
  {
    return this.activity.overView;
  }
  
  public final void onRefresh()
  {
    this.activity.presenter.loadMembers(this.activity.communityId, null, true);
  }
}
