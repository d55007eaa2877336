/*
 * Hosts a chart drawn by a ChartEngine, which is set up once with a fund-trend data convertor and
 * a fund-trend strategy and then takes over all drawing in onDraw. updateData pushes data to the
 * engine as soon as the view has a measured size. Before that, it waits for the first global
 * layout and then writes the measured width and height into the data. getConfig builds a
 * FundTrendChartConfig whose pixel sizes all come from dp values through dip2px, so they scale
 * with screen density. finish destroys the engine.
 */
package com.belrovia.wealth.financechart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.belrovia.wealth.financechart.ChartConfig;
import com.belrovia.wealth.financechart.FundTrendChartConfig;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.convert.FundTrendDataConvertor;
import com.belrovia.wealth.financechart.core.ChartEngine;
import com.belrovia.wealth.financechart.model.biz.SimpleBizData;
import com.belrovia.wealth.financechart.strategy.FundTrendBaseStrategy;

public class FundTrendView extends FrameLayout {

    /**
     * Created in init. It then receives the config, the data and the canvas from this view until
     * finish destroys it.
     */
    ChartEngine mChartEngine;

    public FundTrendView(Context context) {
        super(context);
        init(context);
    }

    public FundTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Region 1 gets 4 rows and region 2 gets 1 row. Each length below is given in dp and converted
     * to px for the current density.
     */
    private FundTrendChartConfig getConfig() {
        FundTrendChartConfig config = new FundTrendChartConfig();
        config.region1Row = 4;
        config.region2Row = 1;

        // 显示所有区域
        showAllRegion(config);

        // 设置相关公共配置
        // 控件高度
        config.viewHeight = StockGraphicsUtils.dip2px(getContext(), 241);

        // 坐标轴区域宽度和相关上下左右留空
        // 左侧坐标轴宽度
        config.leftColumnWidth = StockGraphicsUtils.dip2px(getContext(), 45);

        // 左侧坐标轴四周留空
        config.leftColumnLeftPadding = StockGraphicsUtils.dip2px(getContext(), 15);
        config.leftColumnRightPadding = StockGraphicsUtils.dip2px(getContext(), 0);
        config.leftColumnTopPadding = StockGraphicsUtils.dip2px(getContext(), 26);
        // Set directly as 0 px rather than through dip2px, because 0 dp is 0 px at any density.
        config.leftColumnBottomPadding = 0;

        // 绘制区域
        // 左侧区域
        config.leftColumnHeight = StockGraphicsUtils.dip2px(getContext(), 115);

        // 主趋势区域
        config.region1OuterHeight = StockGraphicsUtils.dip2px(getContext(), 160);

        // 区域空隙
        config.regionGapPadding = StockGraphicsUtils.dip2px(getContext(), 15);

        return config;
    }

    private void init(Context context) {
        // After super(context), getContext() returns this same context, so the engine, convertor
        // and strategy all share one context.
        mChartEngine = new ChartEngine(context);
        mChartEngine.addConvertor(new FundTrendDataConvertor(getContext()));
        FundTrendBaseStrategy strategy = new FundTrendBaseStrategy(getContext());
        mChartEngine.addStrategy(strategy);
        mChartEngine.init();
    }

    /**
     * Region 2 copies region 1's left and right padding, so both regions start and end at the same
     * x positions. Region 1 sets only a top padding and region 2 only a bottom padding.
     */
    private void showAllRegion(FundTrendChartConfig config) {
        // 区域边距
        config.region1LeftPanning = StockGraphicsUtils.dip2px(getContext(), 4);
        config.region1TopPanning = StockGraphicsUtils.dip2px(getContext(), 23);
        config.region1RightPanning = StockGraphicsUtils.dip2px(getContext(), 15);

        config.region2LeftPanning = config.region1LeftPanning;
        config.region2RightPanning = config.region1RightPanning;
        config.region2BottomPanning = StockGraphicsUtils.dip2px(getContext(), 10);
    }

    /**
     * The owner calls this when the chart is no longer needed. The engine is the only resource
     * this view holds.
     */
    public void finish() {
        mChartEngine.destroy();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The engine draws after the FrameLayout's own drawing, so the chart appears on top of it.
        mChartEngine.draw(canvas);
    }

    /**
     * Hands the config to the engine unchanged.
     */
    public void setConfig(final ChartConfig config) {
        mChartEngine.setConfig(config);
    }

    public void updateData(final SimpleBizData data) {
        // A zero measured width or height means layout has not run yet, so the data waits for it.
        if (getMeasuredWidth() != 0 && getMeasuredHeight() != 0) {
            mChartEngine.updateData(data);
            invalidate();
        } else {
            // The listener fires on the next layout pass, when the measured size is known.
            this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // removeOnGlobalLayoutListener exists only from API 16 (Jelly Bean); older
                    // releases use the earlier method name. Removing the listener first makes it
                    // run once, so later layouts do not push the same data again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    // Only this deferred path writes the measured width and height into the data
                    // before the engine sees it.
                    data.viewWidth = getMeasuredWidth(); // 宽度使用单位：px
                    data.viewHeight = getMeasuredHeight();
                    mChartEngine.updateData(data);
                    // Schedules onDraw so the engine draws the new data.
                    invalidate();
                }
            });
        }
    }
}
