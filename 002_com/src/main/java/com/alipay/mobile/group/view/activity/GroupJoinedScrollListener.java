/*
 * Scroll listener that moves the search bar with the list. On each scroll it sets the bar's top
 * margin to the negative of the activity's list scroll offset.
 */
package com.alipay.mobile.group.view.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.RelativeLayout;

final class GroupJoinedScrollListener
  implements AbsListView.OnScrollListener
{
  final GroupJoinedActivity activity;
  
  GroupJoinedScrollListener(GroupJoinedActivity paramGroupJoinedActivity)
  {
    this.activity = paramGroupJoinedActivity;
  }
  
  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    int i = this.activity.getListScrollY();
    // A negative offset or a missing search bar leaves the margin as it is. For example, an offset
    // of 40 gives a top margin of -40, pulling the bar up by that amount.
    if ((this.activity.searchBar != null) && (i >= 0))
    {
      RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)this.activity.searchBar.getLayoutParams();
      localLayoutParams.setMargins(0, -i, 0, 0);
      this.activity.searchBar.setLayoutParams(localLayoutParams);
    }
  }
  
  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {}
}
