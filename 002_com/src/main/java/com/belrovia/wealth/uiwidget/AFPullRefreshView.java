/*
 * Extends the platform pull-to-refresh container so that the pull drives the
 * AFDefaultPullRefreshOverView header. In wealth mode (StockCompat.isWealth()), a finished refresh
 * waits for the header's done animation. Each scroll reads the offset of child 1, passes it to the
 * header as a ratio and notifies the optional PullListener. refreshFinished disables pulling until
 * a delayed callback completes the refresh.
 */
package com.belrovia.wealth.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.uiwidget.wealthui.AFDefaultPullRefreshOverView;
import com.belrovia.wealth.uiwidget.wealthui.AFLogoLoadingView.AnimDoneListener;
import com.belrovia.wealth.uiwidget.wealthui.PullListener;

/**
 * 自定义下拉刷新容器
 */
public class AFPullRefreshView extends APPullRefreshView implements PullRefreshInterface {
    /**
     * Optional, and null until setPullListener is called; every use checks for null first.
     */
    PullListener pullListener;
    //增加延迟的动画结束回调
    private AnimDoneListener mListener = new AnimDoneListener() {
        @Override
        public void onAnimDone() {
            // Runs 400 ms after the header reports its animation done. Only then does the base
            // refresh complete, pulling become enabled again and onPullEnd get sent.
            AFPullRefreshView.this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoggerFactory.getTraceLogger().debug("AFDefaultPullRefreshOverView", "refreshFinished onAnimDone after 400ms");
                    AFPullRefreshView.super.refreshFinished();
                    setEnablePull(true);
                    if (pullListener != null) {
                        pullListener.onPullEnd();
                    }
                }
            }, 400);

        }
    };

    //设置支持下拉刷新的listener
    public void setPullListener(PullListener pullListener) {
        this.pullListener = pullListener;
    }

    public AFPullRefreshView(Context context) {
        super(context);
    }

    public AFPullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AFPullRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return super.onDown(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Child 1 is the content that moves; a Y above 0 means it is pulled down, so the header
        // work below runs only while the pull is open.
        View view = getChildAt(1);
        float distance = view.getY();
        if (distance > 0) {
            if (pullListener != null) {
                pullListener.onScroll();
            }
            if (StockCompat.isWealth()) {
                if (mOverView instanceof AFDefaultPullRefreshOverView) {
                    distance = view.getY();
                    int itemDimension = mOverView.getOverViewHeight();
                    // Ratio of pull distance to header height: 60 px pulled with a 120 px header
                    // gives 0.5, and pulling past the header gives more than 1.
                    float scale = Math.abs(distance) / itemDimension;
                    LoggerFactory.getTraceLogger().debug("tianqixxxx", "scale=" + scale + "distance=" + distance + "itemDimension=" + itemDimension);
                    ((AFDefaultPullRefreshOverView) mOverView).setPercent(scale);
                }
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public void refreshFinished() {

        if (StockCompat.isWealth()) {
            //在刷新动画结束前不能允许下拉
            setEnablePull(false);
            LoggerFactory.getTraceLogger().debug("AFDefaultPullRefreshOverView", "refreshFinished called");
            // The finish waits for the done animation only if the content is still offset and the
            // header has that type. Otherwise it completes at once and pulling is re-enabled, with
            // no onPullEnd on this path.
            float offsetY = getChildAt(1).getY();
            if (offsetY > 0 && mOverView instanceof AFDefaultPullRefreshOverView) {
                ((AFDefaultPullRefreshOverView) mOverView).notifyDone(mListener); //mListener 延迟400ms后调用super.refreshFinished()

            } else {
                super.refreshFinished();
                setEnablePull(true);
            }
        } else {
            // Outside wealth mode the pull flag is left alone and the listener is told at once.
            super.refreshFinished();
            if (pullListener != null) {
                pullListener.onPullEnd();
            }
        }

    }
}
