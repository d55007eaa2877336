/*
 * Draws the bottom axis of the day K-line. It returns early when the canvas, pillar list, model or
 * raw data is missing. Otherwise it lets the base draw, then passes the raw row count, drawingNum
 * and the first region-1 pillar list's size to forMatchWithTotalDataSize.
 */
package com.belrovia.wealth.financechart.strategy;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

public class KLineDayBottomStrategy extends BaseBottomStrategy {
    private static final String TAG = KLineDayBottomStrategy.class.getSimpleName();

    public KLineDayBottomStrategy(Context context) {
        super(context);
    }

    @Override
    public void drawLayer1() {
        LoggerFactory.getTraceLogger().info(TAG, "drawMarkBottomTextForDay");
        if (mCanvas == null || pillarListModel == null || mChartBaseDataModel == null
                || mChartBaseDataModel.rawData == null) {
            return;
        }
        super.drawLayer1();
        int drawingNum = mChartBaseDataModel.region1Model.config.drawingNum;
        if (!mChartBaseDataModel.region1Model.pillarList.isEmpty()) {
            // rawData must be a List. This step is skipped when region 1 has no pillar lists.
            forMatchWithTotalDataSize(((List) mChartBaseDataModel.rawData).size(),
                    drawingNum, mChartBaseDataModel.region1Model.pillarList.get(0).pillars.size());
        }
    }
}
