/*
 * Draws a five-day intraday chart with a price line, an average-price line and volume bars, built
 * on the single-day time-sharing view. updateData picks a price formatter from the stock type and
 * from the market code in the symbol. Once the view has a size, it calls doUpdateData.
 * doUpdateData either keeps the cached drawing when the newest point is unchanged, or converts the
 * response through transRpcdataToBizdata and hands the result to the chart engine. The conversion
 * also fills the five day labels, the price range and latestData, which the next update compares
 * against. rawData keeps the last response so the long-press cross line can show the selected
 * point's date, and mergeData joins a cached response with a newer one.
 */
package com.belrovia.wealth.financechart.view.timesharing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.IntradayPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IntradaysResultPB;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.FundTrendChartConfig;
import com.belrovia.wealth.financechart.QuotationTypeUtil;
import com.belrovia.wealth.financechart.R;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.convert.FiveDaysTimeSharingDataConvertor;
import com.belrovia.wealth.financechart.formatter.Formatter;
import com.belrovia.wealth.financechart.formatter.TimeSharingFormatter;
import com.belrovia.wealth.financechart.formatter.TimeSharingFormatterETFLOF;
import com.belrovia.wealth.financechart.formatter.TimeSharingFormatterHK;
import com.belrovia.wealth.financechart.formatter.TimeSharingFormatterHS;
import com.belrovia.wealth.financechart.model.biz.BizLineModel;
import com.belrovia.wealth.financechart.model.biz.BizLinePointModel;
import com.belrovia.wealth.financechart.model.biz.SimpleBizData;
import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.strategy.FiveDaysTimeSharingStrategy;
import com.belrovia.wealth.financechart.util.KLineUtil;
import com.belrovia.wealth.financechart.view.common.StrategySize;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 五日竖屏走势图view类
 *
 * - 继承 TimeSharingVerticalView
 *  1.初始化数据（图策略/转换器）
 *  2.绘制数据（十字线日期提示）
 */
public class FiveDaysTimeSharingVerticalView extends TimeSharingVerticalView {
    private static final String TAG = FiveDaysTimeSharingVerticalView.class.getSimpleName();

    // 数据时区：字符串格式
    private String mTimeZone = "GMT+8";
    // 五日走势-尺寸策略key
    private static final String STRATEGY_SIZE_KEY = "FIVE_DAY";
    // 是否绘制缓存图片标志
    private boolean drawCache = false;
    // 最近一次转换的最后一条数据
    IntradayPB latestData = null;
    // 是否已处理过布局回调
    boolean getLayout = false;
    // 原始分时数据
    private IntradaysResultPB rawData = null;

    /**
     * Each constructor lets the parent set up mChartEngine and mChartConfig first, then registers
     * the five-day strategy and converter on them.
     */
    public FiveDaysTimeSharingVerticalView(Context context) {
        super(context);
        initSpecial();
    }

    public FiveDaysTimeSharingVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSpecial();
    }

    /**
     * @return : boolean
     * @Function: 判断两个数据是否相同
     * @Param : [newData, oldData]
     */
    private boolean dataEqual(IntradayPB newData, IntradayPB oldData) {
        // Two points count as equal only when both are non-null and price and date match. The
        // amount and the volume must also either match or be empty in the new point: for example,
        // same price and date with an empty new amount and an equal volume gives true.
        // newData.date must be non-null, since equals is called on it.
        if (newData != null && oldData != null) {
            if (TextUtils.equals(newData.price, oldData.price)
                    && newData.date.equals(oldData.date)) {
                if (TextUtils.isEmpty(newData.currentAmount) || TextUtils.equals(oldData.currentAmount, newData.currentAmount)) {
                    return !TextUtils.isEmpty(newData.currentVolume) && !TextUtils.equals(oldData.currentVolume, newData.currentVolume) ? false : true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * @return : void
     * @Function: 处理查询数据更新
     * @Param : [result, marketShortCode, stockType, measuredWidth, measuredHeight]
     */
    final void doUpdateData(final IntradaysResultPB result,  final String marketShortCode, final String stockType,
                            int measuredWidth, int measuredHeight) {
        if (mContext == null) {
            LoggerFactory.getTraceLogger().info(TAG, "doUpdateData->context is null, return");
        }
        // An empty or missing response leaves the current drawing untouched, with no conversion
        // and no invalidate.
        if (null == result || null == result.intradays || 0 == result.intradays.size()) {
            return;
        }
        //判断是否需要绘制缓存图片
        if (latestData != null &&
                dataEqual(result.intradays.get(result.intradays.size() - 1), latestData) &&
                mChartEngine.getChartBaseDataModel() != null &&
                mChartEngine.getChartBaseDataModel().dataHasBeenDrawn) {
            // If the newest point equals latestData from the previous conversion and the engine
            // has already drawn its model, conversion is skipped and canDrawCache reports true, so
            // the cached image can be shown.
            drawCache = true;
        } else {
            drawCache = false;
            // Otherwise the response is converted again, and transRpcdataToBizdata also refreshes
            // latestData for the next comparison.
            mChartEngine.updateData(transRpcdataToBizdata(result, marketShortCode, stockType, measuredWidth, measuredHeight));
        }
        // The animation listener starts in both branches, with whatever model the engine currently
        // holds.
        if (mTimeSharingAnimationListener != null) {
            mTimeSharingAnimationListener.start(mChartEngine.getChartBaseDataModel());
        }
        // The view is redrawn, and requestLayout then has its width and height measured again.
        invalidate();
        // 更新view宽高数据
        requestLayout();
    }

    /**
     * @return : int
     * @Function: 设置Height，策略获取
     * @Param : [getLayout]
     */
    final int getMeasuredHeightStrategy(boolean getLayout) {
        // True returns the view's own measured height. False asks StrategySize for the FIVE_DAY
        // height computed from the current measured size, which measuredSampling records
        // beforehand.
        return getLayout ? getMeasuredHeight() : StrategySize.getInstance().getSizeHeight(STRATEGY_SIZE_KEY, getMeasuredWidth(), getMeasuredHeight(), false);
    }

    /**
     * @return : int
     * @Function: 设置Width，策略获取
     * @Param : [getLayout]
     */
    final int getMeasuredWidthStrategy(boolean getLayout) {
        // Makes the same choice as the height getter, for the width.
        return getLayout ? getMeasuredWidth() : StrategySize.getInstance().getSizeWidth(STRATEGY_SIZE_KEY, getMeasuredWidth(), getMeasuredHeight(), false);
    }

    /**
     * @return : void
     * @Function: 初始化策略参数
     * @Param : []
     */
    private void initSpecial() {
        // 设置初始交易量显示模式
        mShowType = "VOLUME";

        // 五日图策略
        FiveDaysTimeSharingStrategy fiveDayTimeSharingStrategy = new FiveDaysTimeSharingStrategy(getContext());
        // 传参，显示实时价格线
        mChartConfig.showLatestPriceLine = true;
        // mConvertor is kept in a field because updateData later sets its formatter and the
        // conversion sets its middle value, so both rely on this setup having run.
        mChartEngine.addStrategy(fiveDayTimeSharingStrategy);

        //设置缓存策略提供者
        mChartEngine.setmCacheStrategyProvider(this);

        // 设置图策略数据转换器
        mConvertor = new FiveDaysTimeSharingDataConvertor(getContext());
        //设置数据转换器
        mChartEngine.addConvertor(mConvertor);
    }

    /**
     * @return : void
     * @Function: 不直接使用测量尺寸时，对当前尺寸采样
     * @Param : [getLayout]
     */
    final void measuredSampling(boolean getLayout) {
        // Only the strategy path records a size sample, so StrategySize has the current dimensions
        // before getSizeWidth or getSizeHeight is asked.
        if (!getLayout) {
            StrategySize.getInstance().sampling(STRATEGY_SIZE_KEY, getMeasuredWidth(), getMeasuredHeight());
        }
    }

    /**
     * @return : com.belrovia.wealth.financechart.model.biz.SimpleBizData
     * @Function: 将网络数据result转化为结构化数据simpleBizData
     * @Param : [result, marketShortCode, stockType, mViewWidth, mViewHeight]
     */
    private SimpleBizData transRpcdataToBizdata(IntradaysResultPB result, String marketShortCode, String stockType, int mViewWidth, int mViewHeight) {

        // 承载结果数据容器
        SimpleBizData simpleBizData = new SimpleBizData();
        // The target size travels with the data, so the engine lays out against the size chosen in
        // updateData.
        simpleBizData.viewWidth = mViewWidth;
        simpleBizData.viewHeight = mViewHeight;

        // With no response, the returned model still carries the size but holds no lines.
        if (null == result || null == result.intradays) {
            LoggerFactory.getTraceLogger().error(TAG, "transRpcdataToBizdata, result is null");
            return simpleBizData;
        }
        // 计算走势点总数
        mChartConfig.fixTotalPoint = result.totalPointCountPerDay * 5;
        // Five days of slots: 241 points per day gives 1205. A zero or negative count falls back
        // to the market's preset from FundTrendChartConfig.
        if (mChartConfig.fixTotalPoint <= 0) {
            mChartConfig.fixTotalPoint = FundTrendChartConfig.getFiveDaysFixPoint(marketShortCode);
        }

        //region1 fund price line
        BizLineModel fundPriceModel = new BizLineModel();
        BizLineModel fundVolumeModel = new BizLineModel();
        BizLineModel fundAvgModel = new BizLineModel();

        fundPriceModel.name = "";
        fundPriceModel.fillColor = mChartConfig.colorRegionLine1;
        fundVolumeModel.name = "";
        fundAvgModel.name = "";
        fundAvgModel.fillColor = ContextCompat.getColor(mContext, R.color.chart_share_minute_avgline_color);

        // A missing or unparsable previous close becomes 0, which then also seeds the first
        // average point and the middle value.
        float preClosePrice = KLineUtil.stringToFloat(result.lastClose, 0f);
        // These seed the running price range that the loop narrows point by point; volume starts
        // at 0 because bars are drawn from zero.
        float totalMax = Float.MIN_VALUE;
        float totalMin = Float.MAX_VALUE;
        float volumeMax = 0f;

        //无数据时以昨收价作为最大最小值
        if (result.intradays.size() <= 0) {
            totalMax = preClosePrice;
            totalMin = preClosePrice;
        }

        // Labels are rebuilt from scratch on every conversion, one per day start.
        mChartConfig.labels.removeAll(mChartConfig.labels);
        for (int i = 0; i < result.intradays.size(); i++) {
            BizLinePointModel fundPoint = new BizLinePointModel();
            BizLinePointModel volumePoint = new BizLinePointModel();
            IntradayPB data = result.intradays.get(i);

            // Points beyond the five-day slot count are dropped.
            if (i >= mChartConfig.fixTotalPoint) {
                break;
            }
            //修正最后一根线位置
            if (i == mChartConfig.fixTotalPoint - 1) {
                // The last slot always shows the newest point. With 1205 slots and 1300 points,
                // index 1204 takes element 1299 instead of element 1204, and the loop then stops.
                data = result.intradays.get(result.intradays.size() - 1);
            }
            fundPoint.value = KLineUtil.stringToFloat(data.price, 0);
            // Region 2 shows turnover only in AMOUNT mode; otherwise, including the initial VOLUME
            // mode, it shows traded volume.
            if (!TextUtils.isEmpty(mShowType) && mShowType.equals("AMOUNT")) {
                volumePoint.value = KLineUtil.stringToFloat(data.currentAmount, 0);
            } else {
                volumePoint.value = KLineUtil.stringToFloat(data.currentVolume, 0);
            }

            //format data
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Times are rendered in the data's time zone rather than the device's, so day
            // boundaries follow the market.
            sdf.setTimeZone(TimeZone.getTimeZone(mTimeZone));
            String content = sdf.format(new Date(data.date));
            if (TextUtils.isEmpty(content)) {
                content = "2017-07-04 12:09:45";
            }
            String[] contents = content.split(" ");
            // Characters 0 to 5 of the time part give HH:mm for each point, and characters 5 to 10
            // of the yyyy-MM-dd part give MM-dd for the day labels.
            String time = contents[1].substring(0, 5);
            String day = contents[0].substring(5, 10);

            fundPoint.data = time;
            fundPoint.timestamp = data.date;
            volumePoint.data = time;
            volumePoint.timestamp = data.date;

            // A label is added at every fifth of the slot count; with 1205 slots that is indices
            // 0, 241, 482, 723 and 964.
            if (i % (mChartConfig.fixTotalPoint / 5) == 0) {
                mChartConfig.labels.add(day);
            }
            fundPriceModel.linePointModels.add(fundPoint);
            fundVolumeModel.linePointModels.add(volumePoint);

            // The price range covers only the points actually placed in slots.
            if (fundPoint.value > totalMax) {
                totalMax = fundPoint.value;
            }
            if (fundPoint.value < totalMin) {
                totalMin = fundPoint.value;
            }
            if (volumePoint.value > volumeMax) {
                volumeMax = volumePoint.value;
            }

            //region1 fund avg line
            BizLinePointModel fundAvgPoint = new BizLinePointModel();
            fundAvgPoint.value = KLineUtil.stringToFloat(data.avgPrice, 0);
            // For indexes, the average value is neither repaired nor counted in the range, because
            // their average line is not added to the model below.
            if (!QuotationTypeUtil.isIndex(stockType)) {
                //均价无效时沿用上一个点或昨收价
                if (!(fundAvgPoint.value > 0)) {
                    if (i == 0) {
                        fundAvgPoint.value = preClosePrice;
                    } else {
                        // Index i - 1 is valid because exactly one average point is added per
                        // iteration, which keeps this list aligned with i.
                        fundAvgPoint.value = fundAvgModel.linePointModels.get(i - 1).value;
                    }
                }

                if (fundAvgPoint.value > totalMax) {
                    totalMax = fundAvgPoint.value;
                }
                if (fundAvgPoint.value < totalMin) {
                    totalMin = fundAvgPoint.value;
                }
            }

            fundAvgPoint.data = time;
            fundAvgModel.linePointModels.add(fundAvgPoint);
        }

        //补齐为5天
        while (mChartConfig.labels.size() < 5) {
            // Labels are padded to five, so the axis keeps five columns even with fewer days of
            // data.
            mChartConfig.labels.add("");
        }
        //显示Label个数
        mChartConfig.labelNum = mChartConfig.labels.size();
        //设置中线值
        mConvertor.setAvg(preClosePrice);

        // draw top line
        fundPriceModel.max = totalMax;
        // The raw range goes into the model before adjustMaxMinIfNeeded runs, which also receives
        // the previous close and the market code.
        fundPriceModel.min = totalMin;
        //设置纵坐标
        adjustMaxMinIfNeeded(fundPriceModel, preClosePrice, marketShortCode);
        //region1 fund avg line
        fundAvgModel.max = fundPriceModel.max;
        // The average line copies the price model's range after adjustment, so both lines share
        // one vertical scale.
        fundAvgModel.min = fundPriceModel.min;
        adjustAvgIfNeeded(fundAvgModel, preClosePrice);
        //region2 volume line
        fundVolumeModel.max = volumeMax;
        // Volume bars are scaled from zero up to the largest value shown.
        fundVolumeModel.min = 0f;

        // The price line is always added first; the average line is added second, and only for
        // non-index stocks.
        simpleBizData.lineRegion1Models.add(fundPriceModel);
        //均线数据添加
        if (!QuotationTypeUtil.isIndex(stockType)) {
            simpleBizData.lineRegion1Models.add(fundAvgModel);
        }
        //交易量数据添加
        simpleBizData.lineRegion2Models.add(fundVolumeModel);
        //更新lastData标志
        latestData = result.intradays.size() > 0 ? result.intradays.get(result.intradays.size() - 1) : null;
        // Just before this return, latestData was set to the response's last element, which
        // doUpdateData compares the next response against.
        return simpleBizData;
    }

    /**
     * @return : boolean
     * @Function: 是否需要绘制缓存图
     * @Param : []
     */
    @Override
    public boolean canDrawCache() {
        // True after doUpdateData skipped conversion, and also for the whole of a long press.
        return drawCache || isLongPress;
    }

    /**
     * @return : void
     * @Function: 绘制长按事件交互元素
     * @Param : [canvas]
     */
    @Override
    protected void drawCrossLineLabelBox(Canvas canvas) {
        // 调用父类十字线绘制
        super.drawCrossLineLabelBox(canvas);

        // The selection must index into rawData, because the date shown comes from the raw
        // response, not from the converted points.
        if (mSelectedItem < 0 || rawData == null || rawData.intradays == null || rawData.intradays.size() < mSelectedItem + 1) {
            return;
        }

        // A fresh 12dp paint is made on each call and is shared by the box fill and the text.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mChartConfig.colorFloatBoxFill);
        paint.setTextSize(StockGraphicsUtils.dip2px(getContext(), 12));

        // The index is clamped to the point count of the first region 1 line: 1205 points and a
        // selection at 1300 gives 1204.
        int max = mChartEngine.getChartBaseDataModel().region1Model.lineList.get(0).points.size();
        if (mSelectedItem >= max) {
            mSelectedItem = max - 1;
        }
        //异常小于0情况，抛弃
        if (mSelectedItem < 0) {
            // Reached only when that line has no points, which makes the clamp -1.
            LoggerFactory.getTraceLogger().warn(TAG, "drawCrossLineLabelBox-mSelectedItem < 0");
            return;
        }
        //获取日期标签，格式化时区设置
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone(mTimeZone));
        String content = sdf.format(new Date(rawData.intradays.get(mSelectedItem).date));
        if (TextUtils.isEmpty(content)) {
            content = "2017-07-04 12:09:45";
        }
        // Only the yyyy-MM-dd part is shown, formatted in the same time zone as the axis labels.
        String day = content.split(" ")[0];

        // The box width is the text width plus 5dp on each side, matching the 5dp text offset
        // below.
        float rectWidth =  StockGraphicsUtils
                .calcTextWidth(paint, day)
                + StockGraphicsUtils.dip2px(getContext(), 10);
        float textHeight = StockGraphicsUtils.calcTextHeight(paint, day) + StockGraphicsUtils.dip2px(getContext(), 6);

        paint.setColor(mChartConfig.colorFloatBoxFill);
        Rect rect = new Rect();
        // The box is centred on the touch x, then shifted inside region 1. With width 80, touch x
        // 20 and inner left 30, left becomes 30 and right becomes 110.
        rect.left = (int) (clickPostX - rectWidth / 2);
        rect.right = (int) (rect.left + rectWidth);

        if (rect.left < mChartEngine.getChartBaseDataModel().region1Model.innerRect.left) {
            rect.left = mChartEngine.getChartBaseDataModel().region1Model.innerRect.left;
            rect.right = (int) (rect.left + rectWidth);
        } else if (rect.right > mChartEngine.getChartBaseDataModel().region1Model.innerRect.right) {
            rect.right = mChartEngine.getChartBaseDataModel().region1Model.innerRect.right;
            rect.left = (int) (rect.right - rectWidth);
        }

        // Vertically, the box fills the gap from region 1's bottom to 2dp above region 2's top.
        rect.top = mChartEngine.getChartBaseDataModel().region1Model.innerRect.bottom;
        rect.bottom = mChartEngine.getChartBaseDataModel().region2Model.innerRect.top -
                StockGraphicsUtils.dip2px(getContext(), 2);

        canvas.drawRect(rect, paint);
        paint.setColor(mChartConfig.colorFloatBoxText);
        // rect.centerX() - rectWidth / 2 equals rect.left up to rounding, so the text starts 5dp
        // inside the box. The baseline sits half the padded text height below the centre, raised
        // 3dp.
        canvas.drawText(day,
                rect.centerX() - rectWidth / 2 + StockGraphicsUtils.dip2px(getContext(), 5),
                rect.centerY() + textHeight / 2 -
                        StockGraphicsUtils.dip2px(getContext(), 3),
                paint);
    }

    /**
     * merge cache data
     *
     * @param cacheData
     * @param netData
     */
    public IntradaysResultPB mergeData(IntradaysResultPB cacheData, IntradaysResultPB netData) {
        // A null cache returns netData as is, so the result is null when both inputs are null.
        if (cacheData == null) {
            cacheData = netData;
        } else if (netData != null && netData.intradays != null && netData.intradays.size() > 0 && TextUtils.equals(cacheData.symbol, netData.symbol)) {
            IntradayPB startData = netData.intradays.get(0);
            int startIndex = cacheData.intradays.size() - 1;
            //从后往前查找与新数据首条时间相同的位置
            for (; startIndex >= 0; startIndex--) {
                // Searching backwards finds the newest cached point whose date equals the first
                // new point's date.
                if (startData.date.equals(cacheData.intradays.get(startIndex).date)) {
                    break;
                }
            }

            List<IntradayPB> tempList = null;
            if (startIndex >= 0) {
                // The cached tail from that point on is replaced by the new points: cached dates 1
                // to 10 with new data starting at 8 keep 1 to 7, then the new list.
                tempList = new ArrayList<>(cacheData.intradays.subList(0, startIndex));
                tempList.addAll(netData.intradays);
            } else {
                // With no overlap, the new points are appended to the cached list itself, so
                // cacheData's own list grows in place.
                tempList = cacheData.intradays;
                tempList.addAll(netData.intradays);
            }
            cacheData.intradays = tempList;
        }
        return cacheData;
    }

    /**
     * @return : void
     * @Function: 更新五日走势数据
     * @Param : [netData, stockType, marketState, stockStatus, tzDataString]
     */
    public void updateData(IntradaysResultPB netData, String stockType, int marketState,
                           String stockStatus, String tzDataString) {
        // Without a context, nothing is stored or drawn.
        if (mContext == null) {
            LoggerFactory.getTraceLogger().info(TAG, "updateData->context is null, return");
        } else {
            mStockStatus = stockStatus;
            mMarketState = marketState;
            // A non-empty time zone string replaces the GMT+8 default that both date formatters
            // use.
            if (!TextUtils.isEmpty(tzDataString)) {
                mTimeZone = tzDataString;
            }
            // 分时图接口返回数据容器
            rawData = netData;
            // rawData is stored before this check, so the cross line can read it even when the
            // symbol check stops the update. The second dot-separated part of the symbol is the
            // market code, as ABC.XY gives XY.
            if (!(netData == null || TextUtils.isEmpty(netData.symbol))) {
                //分割并取index=1字段
               String[] params = netData.symbol.split("\\.");
                if(params.length >= 2){
                    String marketShortCode = params[1];
                    // Five columns, one per day.
                    mChartConfig.column = 5;
                    //设置formatter
                    if (QuotationTypeUtil.isETF(stockType) || QuotationTypeUtil.isLOF(stockType)) {
                        mFormatter = new TimeSharingFormatterETFLOF();
                        mConvertor.setFormatter(mFormatter);
                    } else {
                        if (QuotationTypeUtil.isHS(marketShortCode)) {
                            mFormatter = new TimeSharingFormatterHS();
                            mConvertor.setFormatter(mFormatter);
                        } else if (QuotationTypeUtil.isHK(marketShortCode)) {
                            mFormatter = new TimeSharingFormatterHK(stockType);
                            mConvertor.setFormatter(mFormatter);
                        } else if (QuotationTypeUtil.isUS(marketShortCode)) {
                            mFormatter = new TimeSharingFormatter();
                            mConvertor.setFormatter(mFormatter);
                        } else {
                            mFormatter = new TimeSharingFormatter();
                            mConvertor.setFormatter(mFormatter);
                        }
                    }
                    //根据昨收价设置数据精度
                    String preClosePrice = netData.lastClose;
                    // Decimal places follow the previous close as sent, via
                    // Formatter.getPreciseFromStr.
                    mFormatter.setPrecise(Formatter.getPreciseFromStr(preClosePrice));
                    //尚未完成测量时，等待布局完成后再更新数据
                    if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
                        //添加布局完成监听
                        final String finalMarketShortCode = marketShortCode;
                        // Before the first measure there is no size to convert against, so the
                        // update waits for the next global layout, with netData and stockType
                        // captured for it.
                        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            private boolean handled = false;
                            public void onGlobalLayout() {
                                //只处理一次布局回调
                                if (!handled) {
                                    // Each listener guards its own single run.
                                    handled = true;
                                    // This field records on the view that a layout callback ran;
                                    // the local of the same name below is what the size getters
                                    // receive.
                                    getLayout = true;
                                    // The removal method has a different name below API 16, so the
                                    // older name is used there.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    } else {
                                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    }
                                    //判断并赋值横竖屏
                                    boolean getLayout = false;
                                    // Vertical views use their measured size directly, while the
                                    // horizontal subclass samples it and takes StrategySize's
                                    // FIVE_DAY size.
                                    if (!(FiveDaysTimeSharingVerticalView.this instanceof FiveDaysTimeSharingHorizontalView)) {
                                        getLayout = true;
                                    }
                                    //竖屏直接使用测量尺寸，横屏采样后按策略获取尺寸
                                    measuredSampling(getLayout);
                                    int measuredHeight = getMeasuredHeightStrategy(getLayout);
                                    // 竖轴各区域坐标点分配
                                    if (mChartConfig.isHorizontal) {
                                        // Region 1 gets 73/106 of the height in landscape and
                                        // 35/53 in portrait. Multiplying first keeps integer
                                        // precision: 530 px in portrait gives 350, and 1060 px in
                                        // landscape gives 730.
                                        mChartConfig.region1OuterHeight = measuredHeight * 73 / 106;
                                    } else {
                                        mChartConfig.region1OuterHeight = measuredHeight * 35 / 53;
                                    }
                                    int measuredWidth = getMeasuredWidthStrategy(getLayout);
                                    // Same call as the immediate path below, with the market code
                                    // passed through a final local.
                                    doUpdateData(netData, finalMarketShortCode, stockType, measuredWidth, measuredHeight);
                                }
                            }
                        });
                    } else {
                        // Already measured, so the same size choice runs immediately.
                        boolean getLayout = false;
                        if (!(FiveDaysTimeSharingVerticalView.this instanceof FiveDaysTimeSharingHorizontalView)) {
                            getLayout = true;
                        }
                        //竖屏直接使用测量尺寸，横屏采样后按策略获取尺寸
                        //采样
                        measuredSampling(getLayout);
                        //策略获取
                        int measuredHeight = getMeasuredHeightStrategy(getLayout);
                        // 横竖屏区域高度比例不同
                        if (mChartConfig.isHorizontal) {
                            mChartConfig.region1OuterHeight = measuredHeight * 73 / 106;
                        } else {
                            mChartConfig.region1OuterHeight = measuredHeight * 35 / 53;
                        }
                        int measuredWidth = getMeasuredWidthStrategy(getLayout);
                        doUpdateData(netData, marketShortCode, stockType, measuredWidth, measuredHeight);
                    }
                }
            }
        }
    }
}
