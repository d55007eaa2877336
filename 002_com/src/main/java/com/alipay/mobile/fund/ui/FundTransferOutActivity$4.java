/*
 * Page-change listener that keeps the transfer-out activity's tab strip in step with the pager.
 * While the pager scrolls, it moves the indicator line by page index and fraction. When a page is
 * selected, it reports that page to the activity.
 */
package com.alipay.mobile.fund.ui;

import android.support.v4.view.ViewPager;

import com.alipay.android.hackbyte.ClassVerifier;

public final class FundTransferOutActivity$4
  implements ViewPager.OnPageChangeListener
{
  final FundTransferOutActivity activity;

  public FundTransferOutActivity$4(FundTransferOutActivity activity)
  {
    this.activity = activity;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final void onPageScrollStateChanged(int position)
  {
  }

  /**
   * offset is the fraction of the way from position toward the next page.
   */
  public final void onPageScrolled(int position, float offset, int offsetPixels)
  {
    this.activity.tabSwitch.adjustLinePosition(position, offset);
  }

  public final void onPageSelected(int position)
  {
    this.activity.onTabSelected(position);
  }
}
