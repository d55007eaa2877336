package com.alipay.mobile.group.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class GroupBoxClickListener
  implements View.OnClickListener
{
  final GroupBoxActivity activity;
  
  GroupBoxClickListener(GroupBoxActivity paramGroupBoxActivity)
  {
    this.activity = paramGroupBoxActivity;
  }
  
  /**
   * Every click goes to the activity's handler, whatever view was clicked.
   */
  public final void onClick(View paramView)
  {
    this.activity.handleClick();
  }
}
