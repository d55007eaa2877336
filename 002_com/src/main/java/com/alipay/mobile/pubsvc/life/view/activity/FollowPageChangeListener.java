/*
 * Keeps the tab segment in step with the view pager: while the user swipes, the indicator line
 * follows the scroll offset, and when a page settles the matching tab is selected.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.support.v4.view.ViewPager;

import com.alipay.mobile.common.utils.LogCatUtil;

final class FollowPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
 final LifeFollowFeedsActivity activity;

    FollowPageChangeListener(LifeFollowFeedsActivity activity) {
        super();
        this.activity = activity;
    }

 @Override
 public final void onPageScrolled(int position, float offset, int pixelOffset) {
        super.onPageScrolled(position, offset, pixelOffset);
        // offset is the fraction from 0 up to 1 toward page position+1, which lets the line move
        // smoothly between tabs.
        this.activity.segment.adjustLinePosition(position, offset);
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        LogCatUtil.debug("PP_LifeFollowFeedsActivity", "ViewPager onPageSelected: position = " + position);
        this.activity.segment.selectTab(position);
    }
}
