/*
 * Handles gestures on the five-day chart for the owning view. A single tap reports a click and
 * opens the horizontal full-screen stock page. A long press toggles the parent list's scrolling,
 * tracked through view.dataReady, so the list holds still while the press is down. The fling,
 * touch, scale, scroll and parent-scroll callbacks do nothing, and onScroll returns false.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.financechart.listener.IKLineGestureListener;
import com.belrovia.wealth.stock.stockdetail.StockDetailActivityHorizontal;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

/**
 * 全屏按钮及手势
 *
 * @see com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailFiveDaysTimeSharingView
 */
class FullScreenGestureListener implements IKLineGestureListener {

    final AFWStockDetailFiveDaysTimeSharingView view;

    FullScreenGestureListener(AFWStockDetailFiveDaysTimeSharingView view) {
        this.view = view;
    }

    /**
     * 单击5日分时图触发，跳转全屏页
     */
    @Override
    public void onClick() {
        // The full-screen page receives stockDetails under stock_detail_data and this index under
        // show_index.
        int index = 1;
        Map<String, String> params = SpmTrackerUtils.getSpmParams(view.stockDetails, view.mTemplateTag);
        params.put("tab_name", "FiveShare");
        SpmTracker.click(this, "SJS64.P2467.c3778.d5712", Constants.MONITOR_BIZ_CODE, params);
        Intent intent = new Intent(view.mContext, StockDetailActivityHorizontal.class);
        intent.putExtra("stock_detail_data", view.stockDetails);
        intent.putExtra("show_index", index);
        startActivity(view.mContext, intent);
    }

    /**
     * The activity start itself; the woven closure AFWStockDetailFiveDaysTimeSharingView$4$AjcClosure1
     * replays it.
     */
    static final void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

    }

    @Override
    public void onLongPress(float down_data, float price_text, boolean down_btn) {
        // While the press is down, scrolling is disabled on every call and dataReady is set. On
        // release, the list is re-enabled only if dataReady was set, so a release with no earlier
        // press, or a second release, changes nothing.
        if (down_btn) {
            if (view.listView != null){
                if (!view.dataReady) {
                    view.dataReady = true;
                }
                view.listView.setDisableScroll(true);
            }
        } else {
            if (view.listView != null) {
                if (view.dataReady) {
                    view.dataReady = false;
                    view.listView.setDisableScroll(false);
                }
            }
        }
    }

    @Override
    public void onTouch(float x, float y, boolean touched) {

    }

    @Override
    public void onScale(float scale, float focusY) {

    }

    @Override
    public boolean onScroll(float distance, boolean scrollMove) {
        return false;
    }

    @Override
    public void disableParentScroll(boolean disable) {

    }

}
