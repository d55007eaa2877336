/*
 * Draws a horizontal K-line chart by connecting the side sub-strategies to the base helpers. Layer
 * 1 draws region 2's bottom text through the bottom sub-strategy. Layer 2 draws the left axis with
 * the current formatter, then region 1's candles, lines and top text. Next come region 2's pillars
 * and lines, unless drawLoadingView puts a spinner or message in their place, and last the
 * region-1 dash lines. init installs a HuShenFormatter only when none was set; a later
 * setFormatter replaces it.
 */
package com.belrovia.wealth.financechart.strategy;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.formatter.Formatter;
import com.belrovia.wealth.financechart.formatter.HuShenFormatter;

/**
 * 横向k线策略
 */
public class KLineHorizontalStrategy extends KLineBaseStrategy {
    private static final String TAG       = KLineHorizontalStrategy.class.getSimpleName();
    private Formatter mFormatter;

    public KLineHorizontalStrategy(Context context) {
        super(context);
    }

    private void drawRegion1TopText() {
        LoggerFactory.getTraceLogger().info(TAG, "drawRegion1TopText");
        // Before each draw, the top sub-strategy receives the model together with the current
        // long-press flag and selected item.
        if (mTopStrategy != null) {
            mTopStrategy.setData(mChartBaseDataModel);
            mTopStrategy.setLongPress(isLongPress);
            mTopStrategy.setSelectedItem(mSelectedItem);
            mTopStrategy.draw(mCanvas);
        }
    }

    private void drawRegion2BottomText() {
        LoggerFactory.getTraceLogger().info(TAG, "drawRegion2BottomText");
        if (mBottomStrategy != null) {
            mBottomStrategy.setData(mChartBaseDataModel);
            mBottomStrategy.draw(mCanvas);
        }
    }

    @Override
    public void drawLayer1() {
        // super only logs when data is missing and does not stop this method, so the same check is
        // repeated here.
        super.drawLayer1();
        if (mChartBaseDataModel == null || mCanvas == null) {
            LoggerFactory.getTraceLogger().info(TAG, "drawLayer1->data: "
                    + mChartBaseDataModel
                    + ", canvas: " + mCanvas);
        } else {
            //not need region2Model
            if (!mChartBaseDataModel.region2Model.invisibleRegion) {
                drawRegion2BottomText();
            }
        }
    }

    @Override
    public void drawLayer2() {
        super.drawLayer2();

        if (mChartBaseDataModel == null || mCanvas == null) {
            LoggerFactory.getTraceLogger().info(TAG, "drawLayer2->data: "
                    + mChartBaseDataModel
                    + ", canvas: " + mCanvas);
        } else {
            if (mLeftStrategy != null) {
                LoggerFactory.getTraceLogger().debug(TAG, "left strategy->draw");
                mLeftStrategy.setData(mChartBaseDataModel);
                // The formatter comes from setFormatter or from the default chosen in init.
                mLeftStrategy.setFormatter(mFormatter);
                mLeftStrategy.draw(mCanvas);
            }
            int size1 = mChartBaseDataModel.region1Model.lineList.size();
            int size2 = mChartBaseDataModel.region1Model.pillarList.size();
            // When region 1 has neither lines nor pillars, nothing in either region is drawn,
            // including the dash lines.
            if ((size1 > 0) || (size2 > 0)) {
                //not need region1Model
                if (!mChartBaseDataModel.region1Model.invisibleRegion) {
                    // The order sets the layering: candles first, lines over them, then the top
                    // text over both.
                    drawRegion1Pillar();
                    drawLine(mChartBaseDataModel.region1Model.lineList, region1LinePaths);
                    drawRegion1TopText();
                }
                //not need region2Model
                if (!mChartBaseDataModel.region2Model.invisibleRegion && !drawLoadingView()) {
                    drawRegion2Pillar();
                    drawLine(mChartBaseDataModel.region2Model.lineList, region2LinePaths);
                }
                // Drawn last, over region 2, whether or not region 1 is visible.
                drawRegion1DashHorizontal();
            }
        }
    }

    @Override
    public void drawLayer3() {
        super.drawLayer3();
    }

    @Override
    public void init() {
        super.init();
        LoggerFactory.getTraceLogger().info(TAG, "init");
        // Keeps a formatter set before init, and falls back to HuShenFormatter only when none is
        // present.
        if (mFormatter == null) {
            mFormatter = new HuShenFormatter();
        }
    }

    @Override
    public void setFormatter(Formatter formatter) {
        mFormatter = formatter;
    }
}
