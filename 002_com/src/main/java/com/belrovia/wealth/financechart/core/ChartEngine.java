/*
 * Turns chart business data into a drawable model and draws it through a pluggable strategy.
 * Callers set the config and formatter, and optionally a converter and a strategy. Then they call
 * init(), which supplies a KLineDataConverter and a KLineVerticalStrategy when none were given.
 * updateData() converts a ChartBizData with the converter and passes the resulting
 * ChartBaseDataModel to the strategy. draw() copies the long-press and selected-item state into
 * the strategy before it draws. getSelectIndex and getIndexOfTime map a touch x position or a time
 * string to a point index in the stored model's first region.
 */
package com.belrovia.wealth.financechart.core;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.ChartConfig;
import com.belrovia.wealth.financechart.FundTrendChartConfig;
import com.belrovia.wealth.financechart.convert.IChartConverter;
import com.belrovia.wealth.financechart.convert.KLineDataConverter;
import com.belrovia.wealth.financechart.formatter.Formatter;
import com.belrovia.wealth.financechart.model.biz.ChartBizData;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.model.chart.PillarListModel;
import com.belrovia.wealth.financechart.model.chart.PointModel;
import com.belrovia.wealth.financechart.strategy.BaseCanvasStrategy;
import com.belrovia.wealth.financechart.strategy.KLineVerticalStrategy;
import com.belrovia.wealth.financechart.util.KLineUtil;

import java.util.List;

/**
 * 渲染引擎
 */
public class ChartEngine {

    private static final String TAG = ChartEngine.class.getSimpleName();
    /**
     * Passed to the default converter and strategy built in init; uninit sets it to null.
     */
    private Context mContext;
    /**
     * 选中项
     */
    private int mSelectedItem;
    /**
     * 策略渲染
     */
    private BaseCanvasStrategy mStrategy;
    /**
     * 转换器
     */
    private IChartConverter mConverter;
    /**
     * 显示数据
     */
    private ChartBaseDataModel mChartBaseDataModel;
    /**
     * 格式化工具类
     */
    private Formatter mFormatter;

    /**
     * Together with mSelectedItem, this is held here and copied into the strategy on every draw
     * call, so setter changes take effect at the next draw.
     */
    private boolean isLongPress;

    public ChartEngine(Context context) {
        // A null context is only logged and is still stored, so init would pass null to any
        // default converter or strategy it builds.
        if (context == null) {
            LoggerFactory.getTraceLogger().error(TAG, "chart engine context is null.");
        }
        mContext = context;
    }

    /**
     * 去掉时间中的冒号
     */
    private String removeColon(String time) {
        // Null and empty input both give "", and every colon is removed, e.g. "10:05:30" becomes
        // "100530".
        if (!TextUtils.isEmpty(time)) {
            if (time.contains(":")) {
                StringBuilder temp = new StringBuilder();
                String[] parts = time.split(":");
                for (String part : parts) {
                    temp.append(part);
                }

                time = temp.toString();
            }
        } else {
            time = "";
        }

        return time;
    }

    /**
     * 转换器
     */
    public void addConvertor(final IChartConverter converter) {
        mConverter = converter;
    }

    /**
     * 策略
     */
    public void addStrategy(final BaseCanvasStrategy strategy) {
        mStrategy = strategy;
    }

    /**
     * 清除
     */
    public void clear() {
        // Only logs; no field is reset.
        LoggerFactory.getTraceLogger().info(TAG, "clear");
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Only logs; resources are released by uninit instead.
        LoggerFactory.getTraceLogger().info(TAG, "destroy");
    }

    /**
     * 绘制
     */
    public void draw(Canvas canvas) {
        // Skipped when there is no strategy, which is the case before init or addStrategy.
        if (canvas != null && mStrategy != null) {
            LoggerFactory.getTraceLogger().info(TAG, "draw start");
            mStrategy.setLongPress(isLongPress);
            mStrategy.setSelectedItem(mSelectedItem);
            mStrategy.draw(canvas);
            LoggerFactory.getTraceLogger().info(TAG, "draw end");
        } else {
            LoggerFactory.getTraceLogger().info(TAG, "draw canvas is null or strategy is null");
        }
    }

    /**
     * 数据模型
     */
    public ChartBaseDataModel getChartBaseDataModel() {
        return mChartBaseDataModel;
    }

    /**
     * 找到日期中index值
     *
     * @param date "mm/dd or mm:ss"
     * @return index
     */
    public int getIndexOfTime(String date) {
        // Binary search over the points of the first line. It assumes they are sorted ascending by
        // their colon- and slash-free numeric time. Returns -1 without a model. Returns 0 when nothing
        // matches, when there are no lines, or on a NumberFormatException, so "not found" looks
        // the same as index 0.
        if (mChartBaseDataModel == null) {
            return -1;
        } else {
            // Slashes are also stripped so that both date forms compare as digit strings, e.g.
            // "09:30" becomes "0930" and "03/15" becomes "0315".
            String time = removeColon(date).replace("/", "");

            if (mChartBaseDataModel.region1Model.lineList.size() > 0) {
                int half;
                // The search bounds come from the first line's points only; other lines and the
                // pillars are not searched.
                int i = 0, j = mChartBaseDataModel.region1Model.lineList.get(0).points.size() - 1;
                while (i <= j) {
                    String timeRef = removeColon((mChartBaseDataModel.region1Model.lineList.get(0)).points.get((i + j) / 2).data).replace("/", "");
                    try {
                        if (KLineUtil.stringToLong(time, 0L) > KLineUtil.stringToLong(timeRef, 0L)) {
                            i = (i + j) / 2 + 1;
                        } else if (KLineUtil.stringToLong(time, 0L) < KLineUtil.stringToLong(timeRef, 0L)) {
                            j = (i + j) / 2 - 1;
                        } else {
                            half = (i + j) / 2;
                            return half;
                        }
                    } catch (NumberFormatException e) {
                        break;
                    }
                }
            }
            return 0;
        }
    }

    /**
     * 获取点所在区域index
     */
    public int getSelectIndex(float xClick) {
        float clickX;
        float pointWidth;
        int pointSize, result = 0;

        if (mChartBaseDataModel == null) { // 空白处无数据，不显示十字星
            result = -1;
        } else {
            // setConfig must have been called first, because leftColumnWidth is read here.
            clickX = xClick - mChartConfig.leftColumnWidth;
            // A FundTrendChartConfig uses fixTotalPoint, or 1 when that is not positive. Any other
            // config uses the model's drawingNum only when drawingNum - 1 > 1, i.e. when it is 3
            // or more, so a drawingNum of 2 leaves 1.
            int drawingNum = 1;
            if (mChartConfig instanceof FundTrendChartConfig) {
                FundTrendChartConfig fundTrendChartConfig = (FundTrendChartConfig) mChartConfig;
                drawingNum = fundTrendChartConfig.fixTotalPoint > 0 ? fundTrendChartConfig.fixTotalPoint : 1;
            } else if (mChartBaseDataModel.drawingNum - 1 > drawingNum) {
                drawingNum = mChartBaseDataModel.drawingNum;
            }
            // Example: leftColumnWidth 40, xClick 240, outer width 440, inner width 400 and
            // drawingNum 100 give clickX 200 and pointWidth 4, so result = 200 * 400 / 400 / 4 =
            // 50.
            pointWidth = (float)mChartBaseDataModel.region1Model.innerRect.width() / drawingNum;
            result = (int)(clickX * mChartBaseDataModel.region1Model.innerRect.width()
                / (mChartBaseDataModel.region1Model.outerRect.width() - mChartConfig.leftColumnWidth) / pointWidth);
            if (result < 0) {
                result = 0;
            }

            // 防止触摸时的数组下标越界
            pointSize = 0;
            // pointSize becomes the largest point or pillar count in region 1, and result is
            // capped at that count minus one. With no points at all, the uncapped result is
            // returned.
            for (LineModel model : mChartBaseDataModel.region1Model.lineList) {
                int tmpSize = model.points.size();
                if (tmpSize > pointSize) {
                    pointSize = tmpSize;
                }
            }
            for (PillarListModel pillarList : mChartBaseDataModel.region1Model.pillarList) {
                int tmpSize = pillarList.pillars.size();
                if (tmpSize > pointSize) {
                    pointSize = tmpSize;
                }
            }
            if (result >= pointSize && pointSize > 0) {
                result = pointSize - 1;
            }
        }
        return result;
    }

    /**
     * 获得绘图策略
     */
    public BaseCanvasStrategy getStrategy() {
        return mStrategy;
    }

    /**
     * 初始化,准备策略，converter
     */
    public void init() {
        // Defaults are created only for a missing converter or strategy, so instances passed
        // earlier to addConvertor or addStrategy are kept.
        if (mConverter == null) {
            mConverter = new KLineDataConverter(mContext);
        }
        mConverter.setConfig(mChartConfig);

        if (mStrategy == null) {
            mStrategy = new KLineVerticalStrategy(mContext);
        }

        // The formatter is given to the strategy before its init runs.
        mStrategy.setFormatter(mFormatter);
        mStrategy.init();
    }

    private ChartConfig mChartConfig;

    /**
     * When this is called after init, it changes only the engine's reference read by
     * getSelectIndex. The converter keeps the object passed during init until init runs again.
     */
    public void setConfig(ChartConfig mChartConfig) {
        this.mChartConfig = mChartConfig;
    }

    /**
     * 格式化工具设置
     */
    public void setFormatter(Formatter formatter) {
        this.mFormatter = formatter;
    }

    /**
     * setter
     */
    public void setLongPress(boolean longPress) {
        isLongPress = longPress;
    }

    public void setSelectedItem(int mSelectedItem) {
        this.mSelectedItem = mSelectedItem;
    }

    public void setmCacheStrategyProvider(BaseCanvasStrategy.CacheStrategyProvider mCacheStrategyProvider) {
        // The provider is forwarded only when a strategy already exists, so call this after
        // addStrategy or init, or it is dropped.
        if (mStrategy != null) {
            mStrategy.setmCacheStrategyProvider(mCacheStrategyProvider);
        }
    }

    /**
     * 释放资源
     */
    public void uninit() {
        // The context is released only when a strategy is present.
        if (mStrategy != null) {
            mStrategy.uninit();
            mContext = null;
        }
    }

    /**
     * 更新数据
     */
    public void updateData(ChartBizData model) {
        LoggerFactory.getTraceLogger().info(TAG, "updateData");
        // Call init first. It guarantees that both the converter and the strategy exist before
        // setData is used.
        if (mConverter == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "chart engine doesn't initialized");
        } else {
            // Each call replaces the stored model, so index lookups always read the latest
            // conversion.
            mChartBaseDataModel = mConverter.convert(model);
            // 传给绘图
            mStrategy.setData(mChartBaseDataModel);
        }
    }
}
