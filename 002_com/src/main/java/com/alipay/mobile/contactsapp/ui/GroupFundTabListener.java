/*
 * Tab listener for the fund manager. It moves the tab indicator to the clicked index, then shows
 * the fragment at that same index.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.View;

import com.alipay.mobile.commonui.widget.APSwitchTab;

final class GroupFundTabListener
  implements APSwitchTab.TabSwitchListener
{
  final GroupFundManagerActivity activity;

  GroupFundTabListener(GroupFundManagerActivity activity)
  {
    this.activity = activity;
  }

  public final void onTabClick(int index, View view)
  {
    this.activity.tabSwitch.selectTabAndAdjustLine(index);
    this.activity.showFragment(index);
  }
}
