/*
 * Detects a double tap on the first home tab from ACTION_DOWN events, keeping the tap count and
 * times on the home view. Two downs less than 500 ms apart scroll the list to the top and start a
 * refresh. Every touch returns false, so the event is not consumed and the tab's own handling
 * still runs.
 */
package com.alipay.android.phone.home.homecontainer;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class TabDoubleClickListener implements OnTouchListener {
    final AlipayHomeView homeView;

    TabDoubleClickListener(AlipayHomeView homeView) {
        this.homeView = homeView;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        LoggerFactory.getTraceLogger().info("AlipayHomeView", "tabWidget click clickCount=" + this.homeView.clickCount);
        this.homeView.clickCount = this.homeView.clickCount + 1;
        if (this.homeView.clickCount == 1) {
            LoggerFactory.getTraceLogger().info("AlipayHomeView", "tabWidget first click!");
            this.homeView.firClick = System.currentTimeMillis();
            return false;
        } else if (this.homeView.clickCount != 2) {
            return false;
        } else {
            this.homeView.secClick = System.currentTimeMillis();
            // Example: downs at 1000 and 1300 ms differ by 300, so the refresh runs and the
            // counters reset. Downs at 1000 and 1700 differ by 700, so the second tap becomes the
            // new first tap and clickCount is set to 1.
            if (this.homeView.secClick - this.homeView.firClick < 500) {
                this.homeView.doubleClickTab();
                this.homeView.clickCount = 0;
                this.homeView.firClick = 0;
                this.homeView.secClick = 0;
                LoggerFactory.getTraceLogger().info("AlipayHomeView", "tabWidget double click!");
                return false;
            }
            this.homeView.clickCount = 1;
            this.homeView.firClick = this.homeView.secClick;
            return false;
        }
    }
}
