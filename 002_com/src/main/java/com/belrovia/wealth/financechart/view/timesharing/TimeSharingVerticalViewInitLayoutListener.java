/*
 * One-shot global layout listener that, on the first layout pass, detaches itself, measures the
 * outer chart and sizes its upper region, then hands the response and measured size to
 * doUpdateData. The getLayout flag on the outer view is shared state: once it is set, later
 * callbacks, including those from other instances of this listener, do nothing. Orientation is
 * taken from the outer view's class, while the height split follows mChartConfig, the market and
 * the stock type.
 */
package com.belrovia.wealth.financechart.view.timesharing;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.belrovia.wealth.financechart.QuotationTypeUtil;

class TimeSharingVerticalViewInitLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final String stockType;
    final StockTrendResponse result;
    final String marketShortCode;
    final TimeSharingVerticalView outer;

    TimeSharingVerticalViewInitLayoutListener(TimeSharingVerticalView view, String marketShortCode, String stockType, StockTrendResponse result) {
        this.outer = view;
        this.marketShortCode = marketShortCode;
        this.stockType = stockType;
        this.result = result;
    }

    public void onGlobalLayout() {
        if(!this.outer.getLayout) {
            this.outer.getLayout = true;
            // removeOnGlobalLayoutListener exists from API 16; older releases only have
            // removeGlobalOnLayoutListener.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.outer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                this.outer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }

            boolean isVertical = false;
            if(!(this.outer instanceof TimeSharingHorizontalView)) {
                isVertical = true;
            }

            this.outer.measuredSampling(isVertical);
            int chartHeight = this.outer.getMeasuredHeightStrategy(isVertical);
            // Integer maths multiplies before dividing, so the split truncates: a chart height of
            // 530 gives 530 * 35 / 53 = 350 in the default case, and 212 gives 212 * 73 / 106 =
            // 146 when horizontal.
            if(this.outer.mChartConfig.isHorizontal) {
                this.outer.mChartConfig.region1OuterHeight = chartHeight * 73 / 106;
            } else if(QuotationTypeUtil.isHS(this.marketShortCode) && !QuotationTypeUtil.isIndex(this.stockType)) {
                this.outer.mChartConfig.region1OuterHeight = chartHeight * 152 / 207;
            } else {
                this.outer.mChartConfig.region1OuterHeight = chartHeight * 35 / 53;
            }
            // Height and width are read after measuredSampling; moving that call later may
            // change the values passed here.
            this.outer.doUpdateData(this.result, this.marketShortCode, this.stockType, this.outer.getMeasuredWidthStrategy(isVertical), chartHeight);
        }
    }
}
