/*
 * Landscape form of the five-day intraday chart. It reuses all data handling of the vertical view
 * and only rewrites layout settings in the shared chart config, after the parent constructor has
 * set that config up.
 */
package com.belrovia.wealth.financechart.view.timesharing;

import android.content.Context;
import android.util.AttributeSet;

import com.belrovia.wealth.financechart.StockGraphicsUtils;

public class FiveDaysTimeSharingHorizontalView extends FiveDaysTimeSharingVerticalView {

    public FiveDaysTimeSharingHorizontalView(Context context) {
        super(context);
        // This runs after the parent constructor has already run its own private initSpecial, so
        // the values set here override the parent's config.
        initSpecial();
    }

    public FiveDaysTimeSharingHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSpecial();
    }

    private void initSpecial() {
        // isHorizontal makes updateData give region 1 a 73/106 share of the height instead of
        // 35/53.
        mChartConfig.isHorizontal = true;
        mChartConfig.isLeftTextInner =  false;
        mChartConfig.region1TopPanning = StockGraphicsUtils.dip2px(getContext(), 0);
        mChartConfig.leftColumnWidth = StockGraphicsUtils.dip2px(mContext, 47);
        mChartConfig.region1RightPanning = StockGraphicsUtils.dip2px(mContext, 56);
        mChartConfig.region2RightPanning = StockGraphicsUtils.dip2px(mContext,56);
        mChartConfig.regionGapPadding = StockGraphicsUtils.dip2px(getContext(), 22);
        mChartConfig.drawVerticalGridInTopPadding = false;
        mChartConfig.gridLeftTextLeftPadding = StockGraphicsUtils.dip2px(getContext(), 5);
        mChartConfig.gridLeftTextTopPadding = StockGraphicsUtils.dip2px(getContext(), 10);
        mChartConfig.gridLeftTextBottomPadding = StockGraphicsUtils.dip2px(getContext(), 7);
        mChartConfig.gridRightTextLeftPadding = StockGraphicsUtils.dip2px(getContext(), 2);
        mChartConfig.gridRightTextBottomPadding = StockGraphicsUtils.dip2px(getContext(), 10);
    }
}
