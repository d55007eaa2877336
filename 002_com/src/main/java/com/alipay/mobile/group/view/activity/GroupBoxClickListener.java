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
   * The title bar's back button: refreshes the friend tab and closes, as the back key does.
   */
  public final void onClick(View paramView)
  {
    this.activity.refreshAndFinish();
  }
}
