/*
 * Click handler on the joined-communities screen. It opens the community home in recommend mode by
 * passing a fixed platform URL to JumpUtil.startH5OrActivty; it uses neither the clicked view nor
 * the activity's state.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.emotion.util.JumpUtil;

final class GroupJoinedCommunityClickListener
  implements View.OnClickListener
{
  final GroupJoinedActivity activity;
  
  GroupJoinedCommunityClickListener(GroupJoinedActivity paramGroupJoinedActivity)
  {
    this.activity = paramGroupJoinedActivity;
  }
  
  public final void onClick(View paramView)
  {
    JumpUtil.startH5OrActivty("example://platformapi/startapp?appId=YOUR_APP_ID&target=life_community_home&homeType=recommend&closeSuggest=true&hotWordKey=advice_hotword_shenghuoquan&spaceCode=advice_hotword_shenghuoquan&startMultApp=YES&appClearTop=false");
  }
}
