/*
 * Handles gestures on the time-sharing chart. A tap logs a click event and opens the horizontal
 * stock detail activity. Long presses and parent-scroll requests lock or unlock scrolling of the
 * enclosing list so the chart can keep the touch. The state it reads and writes all lives on the
 * owning view: listView, stockDetails, mTemplateTag, mContext and unusedFlag.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.StockDetailActivityHorizontal;
import com.belrovia.wealth.stock.stockdetail.listener.BaseKLineGestureListener;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.transformer.core.TransformerListView.TransformerExpandableListView;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

class FullScreenGestureListener2 extends BaseKLineGestureListener {
    /**
     * Built once per class load to describe the startActivity call site, so each tap only creates
     * a join point around it.
     */
    private static final StaticPart startActivityStaticPart;
    final AFWStockDetailTimeSharingView timeSharingView;

    FullScreenGestureListener2(AFWStockDetailTimeSharingView aFWStockDetailTimeSharingView) {
        this.timeSharingView = aFWStockDetailTimeSharingView;
    }

    static {
        Factory factory = new Factory("AFWStockDetailTimeSharingView.java", FullScreenGestureListener2.class);
        startActivityStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 327);
    }

    @Override
    public void disableParentScroll(boolean isDisable) {
        if (isDisable) {
            if (this.timeSharingView.listView != null) {
                this.timeSharingView.listView.setDisableScroll(true);
            }
        } else if (this.timeSharingView.listView != null) {
            TransformerExpandableListView listView = this.timeSharingView.listView;
            listView.setDisableScroll(false);
        }
    }

    @Override
    public void onClick() {
        super.onClick();
        // Uses the same spm id and tab_name "sharing" as SpmExposeRunnable, so this click pairs
        // with that exposure.
        Map<String, String> spmIdParams = SpmTrackerUtils.getSpmParams(this.timeSharingView.stockDetails, this.timeSharingView.mTemplateTag);
        spmIdParams.put("tab_name", "sharing");
        SpmTracker.click(this, "SJS64.P2467.c3778.d5712", Constants.MONITOR_BIZ_CODE, spmIdParams);
        Intent intent = new Intent(this.timeSharingView.mContext, StockDetailActivityHorizontal.class);
        // The whole stockDetails object travels as the "stock_detail_data" extra, so the
        // horizontal activity receives the stock this chart shows.
        intent.putExtra("stock_detail_data", this.timeSharingView.stockDetails);
        Context context = this.timeSharingView.mContext;
        // startActivity is routed through the aspect center
        JoinPoint joinPoint = Factory.makeJP(startActivityStaticPart, this, context, intent);
        AliAspectCenter.aspectOf().doAspect(new AFWStockDetailTimeSharingView$3$AjcClosure1(new Object[]{this, context, intent, joinPoint}).linkClosureAndJoinPoint(4112));
    }

    @Override
    public void onTouch(float ratio, float value, boolean pull) {
    }

    @Override
    public void onLongPress(float x, float y, boolean hasKLineData) {
        Logger.logDebug("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "isDown = " + hasKLineData);
        // unusedFlag records that a long press locked the list. A release unlocks scrolling only
        // when the flag is set. Example: a press with data sets the flag and disables scrolling,
        // and the next call with hasKLineData false clears the flag and re-enables scrolling. A
        // release without an earlier lock changes nothing.
        if (hasKLineData) {
            if (this.timeSharingView.listView != null) {
                if (!this.timeSharingView.unusedFlag) {
                    this.timeSharingView.unusedFlag = true;
                }
                this.timeSharingView.listView.setDisableScroll(true);
            }
        } else if (this.timeSharingView.listView != null && this.timeSharingView.unusedFlag) {
            this.timeSharingView.unusedFlag = false;
            this.timeSharingView.listView.setDisableScroll(false);
        }
    }

    /**
     * Plain launch matching the signature recorded in the static part.
     */
    static final void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
