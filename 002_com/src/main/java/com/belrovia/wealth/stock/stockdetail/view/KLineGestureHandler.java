/*
 * Gesture callbacks for the vertical K-line chart. A click sends an SPM click event when klineType
 * is set, tagging DAY, WEEK or MONTH as DK, WK or MK. It then opens StockDetailActivityHorizontal
 * with the stock data, the selected index and the static rehab selection, and hands the
 * startActivity call to AliAspectCenter.doAspect through an AspectJ join point. A long press sets
 * the view's loading flag and disables the parent list's scrolling, and the end of the press
 * restores both. Fling, scale, scroll and touch do nothing, and onScroll returns false.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.belrovia.wealth.financechart.listener.IKLineGestureListener;
import com.belrovia.wealth.stock.stockdetail.StockDetailActivityHorizontal;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class KLineGestureHandler implements IKLineGestureListener {
    /**
     * Static join-point descriptor for the startActivity call. It is built once in the static
     * initializer and passed to Factory.makeJP on each click.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("AFWStockDetailKLineView.java", KLineGestureHandler.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 310);
    }

    final AFWStockDetailKLineView klineDetailView;

    KLineGestureHandler(AFWStockDetailKLineView aFWStockDetailKLineView) {
        this.klineDetailView = aFWStockDetailKLineView;
    }

    // Original call wrapped by the aspect closure
    static final void startActivityAroundBody(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public void disableParentScroll(boolean z) {
    }

    public void onClick() {
        Map fillSpmParams = SpmTrackerUtils.getSpmParams(this.klineDetailView.stockDetail, this.klineDetailView.mTemplateTag);
        // Tracking is skipped when klineType is null. Any other type is still tracked, but without
        // tab_name; for example, WEEK adds tab_name=WK.
        if (this.klineDetailView.klineType != null) {
            if ("DAY".equals(this.klineDetailView.klineType)) {
                fillSpmParams.put("tab_name", "DK");
            } else if ("WEEK".equals(this.klineDetailView.klineType)) {
                fillSpmParams.put("tab_name", "WK");
            } else if ("MONTH".equals(this.klineDetailView.klineType)) {
                fillSpmParams.put("tab_name", "MK");
            }
            SpmTracker.click(this, "SJS64.P2467.c3778.d5712", Constants.MONITOR_BIZ_CODE, fillSpmParams);
        }
        // The intent is built and started whether or not the tracking branch ran.
        Intent intent = new Intent(this.klineDetailView.mContext, StockDetailActivityHorizontal.class);
        intent.putExtra("stock_detail_data", this.klineDetailView.stockDetail);
        // show_index takes kLineType, which is a different field from the klineType string checked
        // above.
        intent.putExtra("show_index", this.klineDetailView.kLineType);
        // The static value shared by all instances, which RehabTypeClickListener also writes
        // before opening its dialog.
        intent.putExtra("rehab_state", AFWStockDetailKLineView.sRehabSelected);
        Context context = this.klineDetailView.mContext;
        // The join point records this handler, the context as target and the intent as argument.
        // The closure then carries them to doAspect.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, context, intent);
        AliAspectCenter aspectOf = AliAspectCenter.aspectOf();
        aspectOf.doAspect(new AFWStockDetailKLineView$2$AjcClosure1(new Object[]{this, context, intent, makeJP}).linkClosureAndJoinPoint(4112));
    }

    public void onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
    }

    public void onLongPress(float f, float f2, boolean z) {
        // z true starts the press: the list's scrolling is frozen so the drag is not taken by the
        // list.
        if (z) {
            if (this.klineDetailView.listView != null) {
                // The guard avoids setting loading twice on repeated callbacks, but scrolling is
                // disabled again each time.
                if (!this.klineDetailView.loading) {
                    this.klineDetailView.loading = true;
                }
                this.klineDetailView.listView.setDisableScroll(true);
            }
        } else if (this.klineDetailView.listView != null && this.klineDetailView.loading) {
            // Scrolling is unlocked only if loading is still set, so an end event with no prior
            // start leaves the list's scroll state untouched.
            this.klineDetailView.loading = false;
            this.klineDetailView.listView.setDisableScroll(false);
        }
    }

    public void onScale(float f, float f2) {
    }

    /**
     * Returning false reports the scroll as not handled by this listener.
     */
    public boolean onScroll(float f, boolean z) {
        return false;
    }

    public void onTouch(float f, float f2, boolean z) {
    }
}
