/*
 * Reacts when the pager settles on a new page. It sends a tracking click for the first three
 * positions and moves the tab strip's highlight to that page. The scroll state and offset
 * callbacks do nothing.
 */
package com.belrovia.wealth.stock.common.tabLayout;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stockcommon.constant.Constants;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final AFWSTabLayout layout;

    TabPageChangeListener(AFWSTabLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {}

    @Override
    public final void onPageSelected(int position) {

        // Runs only once the strip exists, and skips positions past the end of the tab list.
        if (layout.tabView != null && layout.tabs.size() > position)
        {
            //SPM
            String spm_id = "";
            // Positions 0 to 2 each have their own fixed id. Any later position keeps the empty
            // string and sends nothing.
            if (position == 0){
                spm_id = "SJS64.b1840.c3741.d5660";
            }else if (position == 1){
                spm_id = "SJS64.b1841.c3746.d5666";
            }else if (position == 2){
                spm_id = "SJS64.b1842.c3750.d5670";
            }
            if(!TextUtils.isEmpty(spm_id)){
                SpmTracker.click(this, spm_id, Constants.MONITOR_BIZ_CODE);
            }
            // Writes the shared selectedPosition, so a swipe and a tap leave the same highlight.
            layout.adapter.selectedPosition = position;
            layout.adapter.notifyDataSetChanged();
        }
    }
}
