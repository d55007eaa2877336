/*
 * Hides the home page's follow button with GONE, which also frees its layout space; it runs
 * without checking whether the activity is finishing.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.view.View;

/**
 *@ClassName:    HomeHideViewRunnable
 *@Description:  异步关注页面对应控件隐藏
 */

final class HomeHideViewRunnable implements Runnable {
    final TMLifeHomeActivity activity;
    
    HomeHideViewRunnable(TMLifeHomeActivity pactivity) {
        this.activity = pactivity;
    }

    @Override
    public void run() {
        this.activity.followButton.setVisibility(View.GONE);
    }

}
