/*
 * Tells single from double taps on the first launcher tab using ACTION_DOWN events, keeping the
 * count and timestamps in fields of AlipayHomeView. A second press within 500 ms scrolls the home
 * list to the top and refreshes it; a slower one is logged and treated as a new first press.
 */
package com.alipay.android.phone.home.homecontainer;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class TabClickListener implements View.OnTouchListener {
    final AlipayHomeView homeView;

    TabClickListener(AlipayHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LoggerFactory.getTraceLogger().info("AlipayHomeView", "tabWidget click clickCount=" + homeView.clickCount);
            homeView.clickCount++;
            if (homeView.clickCount == 1) {//只是第一次点击
                LoggerFactory.getTraceLogger().info("AlipayHomeView", "tabWidget first click!");
                homeView.firClick = System.currentTimeMillis();
                homeView.homeTabClickLog();
            } else if (homeView.clickCount == 2) {//为第二次点击
                homeView.secClick = System.currentTimeMillis();
                // Example: presses at 1000 and 1300 ms are 300 apart, a double tap; at 1000 and
                // 1700 the gap is 700, so 1700 becomes the new first press.
                if (homeView.secClick - homeView.firClick < 500) {//判断是否在两次点击间隔时间内
                    homeView.doubleClickTab();
                    //置为原始状态
                    homeView.clickCount = 0;
                    homeView.firClick = 0;
                    homeView.secClick = 0;
                    LoggerFactory.getTraceLogger().info("AlipayHomeView", "tabWidget double click!");
                } else {
                    homeView.homeTabClickLog();
                    homeView.clickCount = 1;//因为已经是第二次点击，所以从新认为是第一次单击
                    homeView.firClick = homeView.secClick;
                }
            }
        }

        // Returns false so the touch is not consumed and the tab still handles the press itself.
        return false;
    }
}
