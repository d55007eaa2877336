/*
 * Draws the bottom text of the weekly K-line. drawLayer1 runs only when the canvas,
 * pillarListModel, data model and rawData are all set. Once region 1 has a pillar list, it passes
 * the raw data size, drawingNum and the first list's pillar count to forMatchWithTotalDataSize,
 * which lines the labels up with region 1.
 */
package com.belrovia.wealth.financechart.strategy;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.model.chart.PillarListModel;

import java.util.List;

/**
 * 周K线的底部文字
 */
public class KLineWeekBottomStrategy extends BaseBottomStrategy {
    private final static String TAG = KLineWeekBottomStrategy.class.getSimpleName();

    public KLineWeekBottomStrategy(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void drawLayer1() {
        LoggerFactory.getTraceLogger().info(TAG, "drawMarkBottomTextForWeek");
        if ( mCanvas != null &&
             pillarListModel != null &&
             mChartBaseDataModel != null &&
             mChartBaseDataModel.rawData != null
                ) {
            super.drawLayer1();
            // drawingNum is read from region 1's config so the labels use the same count as the
            // pillars above them.
            int drawNum = mChartBaseDataModel.region1Model.config.drawingNum;
            if(!mChartBaseDataModel.region1Model.pillarList.isEmpty()){
                PillarListModel pillarModel = mChartBaseDataModel.region1Model.pillarList.get(0);
                int itemSize = pillarModel.pillars.size();
                // rawData must be a List, or this cast throws ClassCastException.
                int totalDataSize =  ((List) mChartBaseDataModel.rawData).size();

                // 匹配Region1 与 底部文字 底部文字应当与region1 保持统一，这里是集中处理
                forMatchWithTotalDataSize(totalDataSize, drawNum, itemSize);
            }
        }
    }
}
