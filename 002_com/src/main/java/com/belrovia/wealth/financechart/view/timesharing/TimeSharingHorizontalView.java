/*
 * Reuses the time-sharing chart of its parent class and adjusts it for landscape. After the parent
 * constructor has run, initSpecial overwrites fields of the inherited mChartConfig: the horizontal
 * flag, left labels drawn outside the grid, the left column width, right and inter-region
 * paddings, and the text paddings beside the grid.
 */
package com.belrovia.wealth.financechart.view.timesharing;

import android.content.Context;
import android.util.AttributeSet;

import com.belrovia.wealth.financechart.StockGraphicsUtils;

public class TimeSharingHorizontalView extends TimeSharingVerticalView {

    public TimeSharingHorizontalView(Context context) {
        super(context);
        initSpecial();
    }

    public TimeSharingHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSpecial();
    }


    /**
     * Runs after super(...), so these values replace whatever the parent constructor put in
     * mChartConfig; each size is given in dp and passed through dip2px.
     */
    private void initSpecial() {
        mChartConfig.isHorizontal = true;
        mChartConfig.isLeftTextInner = false;//横屏时候左侧文字在外边
        mChartConfig.region1TopPanning = StockGraphicsUtils.dip2px(getContext(), 0);
        mChartConfig.leftColumnWidth = StockGraphicsUtils.dip2px(mContext, 47);
        mChartConfig.region1RightPanning = StockGraphicsUtils.dip2px(mContext, 56);
        mChartConfig.region2RightPanning = StockGraphicsUtils.dip2px(mContext, 56);
        mChartConfig.regionGapPadding = StockGraphicsUtils.dip2px(getContext(), 22);
        mChartConfig.drawVerticalGridInTopPadding = false;
        //左侧间距
        mChartConfig.gridLeftTextLeftPadding = StockGraphicsUtils.dip2px(getContext(), 5);
        mChartConfig.gridLeftTextTopPadding = StockGraphicsUtils.dip2px(getContext(), 10);
        mChartConfig.gridLeftTextBottomPadding = StockGraphicsUtils.dip2px(getContext(), 7);
        //右侧间距
        mChartConfig.gridRightTextLeftPadding = StockGraphicsUtils.dip2px(getContext(), 2);
        mChartConfig.gridRightTextBottomPadding = StockGraphicsUtils.dip2px(getContext(), 10);
    }
}
