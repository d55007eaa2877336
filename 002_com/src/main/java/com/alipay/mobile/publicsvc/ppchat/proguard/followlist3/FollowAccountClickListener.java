/*
 * Handles a tap on one row of the follow-account list. It flips the row's check icon and writes
 * the new state into the adapter's item at the stored position. When that changes the item, it
 * moves checkedCount by one and asks the activity to refresh.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist3;

import android.view.View;

import com.alipay.mobile.antui.tablelist.AUDoubleTitleListItem;

final class FollowAccountClickListener
  implements View.OnClickListener
{
  final FollowAccountAdapter adapter;
  final int position;

  FollowAccountClickListener(FollowAccountAdapter adapter, int paramInt)
  {
    this.adapter = adapter;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    AUDoubleTitleListItem localFollowAccountChoicePPListItem = (AUDoubleTitleListItem)paramView;
    FollowAccountAdapter adapter = this.adapter;
    int i = this.position;
    // toggle the check state of the tapped row
    boolean checked = localFollowAccountChoicePPListItem.getLeftCheckIcon().getIconState() != 1;
    localFollowAccountChoicePPListItem.setLeftCheckIconChecked(checked);
    // This guard keeps checkedCount in step with the items: a tap that leaves the item's flag
    // unchanged touches neither the count nor the activity.
    if (adapter.items.get(i).checked != checked)
    {
      adapter.items.get(i).checked = checked;
      if (checked)
        adapter.checkedCount = (1 + adapter.checkedCount);
      else
        adapter.checkedCount = -1 + adapter.checkedCount;
      adapter.activity.refreshSelectionState();
    }
  }
}
