/*
 * Runnable that adds a list of cards to the group home screen through
 * GroupHomeActivity_.callSuperAddCards. It does nothing if the activity is finishing by the time
 * it runs.
 */
package com.alipay.mobile.group.view.activity;

import java.util.List;

final class GroupHomeRefreshTask
  implements Runnable
{
  final GroupHomeActivity_ activity;
  final List items;
  
  GroupHomeRefreshTask(GroupHomeActivity_ paramGroupHomeActivity_, List paramList)
  {
    this.activity = paramGroupHomeActivity_;
    this.items = paramList;
  }
  
  public final void run()
  {
    if (!this.activity.isFinishing()) {
      GroupHomeActivity_.callSuperAddCards(this.activity, this.items);
    }
  }
}
