/*
 * Tab-click listener that moves the activity's pager to the clicked tab and records a click event
 * for the first two tabs.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APSwitchTab;
import com.alipay.mobile.fund.util.FundSpmTracker;

public final class FundTransferOutActivity$5
  implements APSwitchTab.TabSwitchListener
{
  final FundTransferOutActivity activity;

  public FundTransferOutActivity$5(FundTransferOutActivity activity)
  {
    this.activity = activity;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  /**
   * Index 0 records d4642 and then returns at the loop test. Index 1 skips the first check, falls
   * past the loop and records d4643. Any other index only moves the pager.
   */
  public final void onTabClick(int index, View v)
  {
    this.activity.viewPager.setCurrentItem(index);
    if (index == 0)
      FundSpmTracker.trackClickDefault("a124.b1687.c3240.d4642");
    while (1 != index)
      return;
    FundSpmTracker.trackClickDefault("a124.b1687.c3240.d4643");
  }
}
