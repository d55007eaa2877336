/*
 * Draws the bottom date labels: it runs the base bottom drawing, then passes the raw data size,
 * the configured drawingNum and the first pillar list's length to forMatchWithTotalDataSize.
 * getBottomText shortens each date to its first '-' segment, or to its first two segments when
 * isCross is set.
 */
package com.belrovia.wealth.financechart.strategy;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.model.chart.PillarListModel;

import java.util.List;

/**
 * 月级别底部文字策略
 */
public class KLineMonthBottomStrategy extends BaseBottomStrategy {
    private static final String TAG = KLineMonthBottomStrategy.class.getSimpleName();

    public KLineMonthBottomStrategy(Context context) {
        super(context);
    }

    @Override
    public void drawLayer1() {
        LoggerFactory.getTraceLogger().info(TAG, "drawMarkBottomTextForMonth");
        // Any missing canvas, pillar model, data model or raw data stops drawing before the base
        // layer runs.
        if (mCanvas == null || null == pillarListModel
                || null == mChartBaseDataModel || null == mChartBaseDataModel.rawData) {
            return;
        }

        super.drawLayer1();

        int totalNum = mChartBaseDataModel.region1Model.config.drawingNum;
        //不为空才绘制
        if (!mChartBaseDataModel.region1Model.pillarList.isEmpty()) {
            int dataSize = mChartBaseDataModel.region1Model.pillarList.get(0).pillars.size();
            // rawData is cast to List without a check, and its size is taken as the total point
            // count.
            forMatchWithTotalDataSize(((List) mChartBaseDataModel.rawData).size(), totalNum, dataSize);
        }
    }

    @Override
    protected String getBottomText(String date, boolean isCross) {
        String padding = "";
        if (TextUtils.isEmpty(date)) {
            padding = "";
        } else if (isCross) {
            padding = date.split("-")[0] + "-" + date.split("-")[1];
        } else {
            padding = date.split("-")[0];
        }
        return  padding;
    }
}
