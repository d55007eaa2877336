package com.alipay.android.widgets.asset;

import com.alipay.android.widgets.asset.piechart.PieChart;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * The analysis pie has fully opened.
 */
final class RenderFinishListener implements PieChart.OnRenderFinishListener {
    final AssetAnalyzeActivity activity;

    RenderFinishListener(AssetAnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRenderFinish() {
        LogCatLog.d("AssetAnalyzeActivity", "pie chart render finished");
    }
}
