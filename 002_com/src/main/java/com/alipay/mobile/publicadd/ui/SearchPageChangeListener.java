/*
 * Bridges the view pager to the search activity. Scrolling moves the tab indicator, and selecting
 * a page updates the tab at once. The activity's page handling waits until the pager is idle, with
 * selectedPage and pendingPage holding a selection made mid-scroll.
 */
package com.alipay.mobile.publicadd.ui;

import android.support.v4.view.ViewPager;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class SearchPageChangeListener implements ViewPager.OnPageChangeListener {
    int selectedPage = 0;
    int scrollState = 0;
    boolean pendingPage = false;
    final PublicSearchActivity activity;

    SearchPageChangeListener(PublicSearchActivity publicSearchActivity) {
        this.activity = publicSearchActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // State 0 is the pager's idle state. For example, if page 2 is selected while settling,
        // onPageSelected(2) reaches the activity once, when idle arrives.
        this.scrollState = state;
        LoggerFactory.getTraceLogger().debug("PP_PublicSearchActivity", "onPageScrollStateChanged " + state);
        if (this.scrollState == 0 && this.pendingPage) {
            this.pendingPage = false;
            this.activity.onPageSelected(this.selectedPage);
        }
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        LoggerFactory.getTraceLogger().debug("PP_PublicSearchActivity", "onPageScrolled");
        this.activity.switchTab.adjustLinePosition(position, offset);
    }

    @Override
    public final void onPageSelected(int position) {
        this.selectedPage = position;
        LoggerFactory.getTraceLogger().debug("PP_PublicSearchActivity", "onPageSelected");
        this.activity.onTabSelected(position);
        // While the pager is still scrolling the page is handled once it settles
        if (this.scrollState == 0) {
            this.activity.onPageSelected(position);
            this.pendingPage = false;
            return;
        }
        this.pendingPage = true;
    }
}
