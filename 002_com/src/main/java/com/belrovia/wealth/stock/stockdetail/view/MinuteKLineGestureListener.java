/*
 * Gesture callbacks for the minute-type K-line chart: a click logs a tracking event and opens the
 * horizontal stock detail activity, and a long press toggles scroll locking on the enclosing list
 * view. The remaining gestures do nothing, and onScroll returns false on every call.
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

class MinuteKLineGestureListener implements IKLineGestureListener {
    final AFWSDMinuteTypeKLine kLine;

    MinuteKLineGestureListener(AFWSDMinuteTypeKLine aFWSDMinuteTypeKLine) {
        this.kLine = aFWSDMinuteTypeKLine;
    }

    public void disableParentScroll(boolean z) {
    }

    public void onClick() {
        // The click is tracked only when klineType is set, but the horizontal activity opens
        // either way, with the stock data and klineIndex as extras.
        Map<String, String> params = SpmTrackerUtils.getSpmParams(this.kLine.stockDetails, this.kLine.mTemplateTag);
        if (this.kLine.klineType != null) {
            params.put("tab_name", AFWSDMinuteTypeKLine.getTabName());
            SpmTracker.click(this, "SJS64.P2467.c3778.d5712", Constants.MONITOR_BIZ_CODE, params);
        }
        Intent intent = new Intent(this.kLine.mContext, StockDetailActivityHorizontal.class);
        intent.putExtra("stock_detail_data", this.kLine.stockDetails);
        intent.putExtra("show_index", this.kLine.klineIndex);
        startActivity(this.kLine.mContext, intent);
    }

    /**
     * The activity start itself; the woven closure StartActivityClosure replays it.
     */
    static final void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public void onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
    }

    /**
     * pendingFlag records that this listener locked the list's scrolling: a press with z true sets
     * it and disables scrolling, and a press with z false re-enables scrolling only if the flag
     * was set, then clears it; with no listView nothing happens.
     */
    public void onLongPress(float f, float f2, boolean z) {
        if (!z) {
            if (this.kLine.listView != null && this.kLine.pendingFlag) {
                this.kLine.pendingFlag = false;
                this.kLine.listView.setDisableScroll(false);
            }
        } else if (this.kLine.listView != null) {
            if (!this.kLine.pendingFlag) {
                this.kLine.pendingFlag = true;
            }
            this.kLine.listView.setDisableScroll(true);
        }
    }

    public void onScale(float f, float f2) {
    }

    public boolean onScroll(float f, boolean z) {
        return false;
    }

    public void onTouch(float f, float f2, boolean z) {
    }
}
