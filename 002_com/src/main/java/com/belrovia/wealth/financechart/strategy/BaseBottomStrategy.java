/*
 * Base for strategies that draw a chart's bottom axis. It stores the chart data and canvas,
 * computes the x centre of each visible item, and marks items where the month or year changes with
 * a vertical grid line and a year-month label. draw stores the canvas and calls drawLayer1,
 * drawLayer2 and drawLayer3 in order; drawLayer1 builds drawSteps and baselineBottom, which label
 * drawing reads. Labels come from forMatchWithTotalDataSize, which works out the time span of the
 * data and walks visible items right to left. Each label must end at least 2dp before the
 * previously drawn one, tracked through lastAxisXTextLeft.
 */
package com.belrovia.wealth.financechart.strategy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.ChartConfig;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.core.ISubStrategy;
import com.belrovia.wealth.financechart.formatter.Formatter;
import com.belrovia.wealth.financechart.model.biz.kline.KLinePointModel;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.model.chart.PillarListModel;
import com.belrovia.wealth.financechart.model.chart.PillarModel;
import com.belrovia.wealth.financechart.util.MonthYearCount;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class BaseBottomStrategy implements ISubStrategy {
	// Member Variables
    private ChartConfig       mConfig;
    /**
     * Draws both the grid lines and the label text; its colour is switched before each.
     */
    protected Paint           mBottomTextPaint;
    
    // date-time pattern of the item dates
    public static final String TEMPLATE_SQL_DATETIME = "yyyy-MM-dd HH:mm:ss";
    
    // chart data and canvas
    protected Canvas          mCanvas;
    protected Context         mContext;
    /**
     * setData must supply a non-null model before drawing, because drawLayer1 and the label code
     * dereference it directly.
     */
    protected ChartBaseDataModel mChartBaseDataModel;
    /**
     * First pillar list of region 1, the visible items; getRelativeItemDate indexes into it.
     */
    protected PillarListModel pillarListModel;
    
    // color
    int colorBottomText;
    
    // text margin
    int bottomTextTopPadding;
    /**
     * Computed in drawLayer1 as the inner rect bottom plus bottomTextTopPadding; label y adds text
     * height and the padding once more.
     */
    float baselineBottom;
    
    // selected item index in list
    protected int mSelectedItem;
    
    protected boolean isLongPress;
    
    // draw parameters
    List<Float> drawSteps;
    /**
     * Left x of the most recently drawn label, with 0 meaning none yet; reset at the start of each
     * forMatchWithTotalDataSize pass.
     */
    protected float lastAxisXTextLeft = 0;
    
    /**
     * Defaults the label text size to 12dp; setConfig may override it.
     */
    public BaseBottomStrategy(Context context) {
        this.mContext = context;
        mBottomTextPaint = new Paint();
        mBottomTextPaint.setAntiAlias(true);
        mBottomTextPaint.setTextSize(StockGraphicsUtils.dip2px(mContext, 12f));
        mBottomTextPaint.setStyle(Paint.Style.FILL);
    }
    
    @Override
    public void init() {

    }

    @Override
    public void uninit() {

    }

    @Override
    public void setConfig(ChartConfig config) {
        this.mConfig = config;
        // Only a configured size above 0.1 replaces the 12dp default, so 0 or unset keeps it.
        if (mConfig != null && mConfig.textsizeBottom > 0.1) {
            mBottomTextPaint.setTextSize(mConfig.textsizeBottom);
        }
    }

    @Override
    public void setData(ChartBaseDataModel data) {
        mChartBaseDataModel = data;
        // pillarListModel is reassigned only when region 1 has a pillar list, so null or empty
        // data leaves the previous list in place.
        if (mChartBaseDataModel != null
                && mChartBaseDataModel.region1Model.pillarList.size() > 0) {
            pillarListModel = mChartBaseDataModel.region1Model.pillarList
                    .get(0);
        }
    }

    @Override
    public void preDraw(Canvas canvas) {
    }

    @Override
    public void draw(Canvas canvas) {
        // The canvas is kept so that setMatchedRelativeItem can draw on it later.
        this.mCanvas = canvas;
        drawLayer1();
        drawLayer2();
        drawLayer3();
    }

    @Override
    public void drawLayer1() {
        int i;
        float startX = 0;
        // drawSteps is rebuilt only when region 1 has a pillar list; otherwise the previous steps,
        // padding and colour stay.
        int drawingNum = mChartBaseDataModel.region1Model.config.drawingNum;

        // compute x positions of the drawn items
        if (!mChartBaseDataModel.region1Model.pillarList.isEmpty()) {
            // candle
            int candleCount = mChartBaseDataModel.region1Model.pillarList.get(0).pillars.size();
            
            // define draw steps
            drawSteps = new ArrayList<Float>();
            
            // Item i is centred at innerRect.left + unit * (2i + 1), so each item spans 2 * unit.
            // With left 10 and unit 3, item 0 sits at 13 and item 2 at 25. At most min(drawingNum,
            // candleCount) steps are stored.
            for (i = 0; i <drawingNum; i++) {
                if (candleCount > i) {
                    startX = mChartBaseDataModel.region1Model.innerRect.left+ i
                            * mChartBaseDataModel.region1Model.unit * 2
                            + mChartBaseDataModel.region1Model.unit;
                    drawSteps.add(startX);
                }
            }
            
            bottomTextTopPadding = mChartBaseDataModel.region1Model.config.bottomTextTopPadding;
            colorBottomText = mChartBaseDataModel.region1Model.config.colorTextBottom;
            // to draw bottom text
            baselineBottom = mChartBaseDataModel.region1Model.innerRect.bottom
                    + bottomTextTopPadding;
            
        }
    }


    /**
     * sub-class need to override this method
     */
    @Override
    public void drawLayer2() {
    }

    /**
     * sub-class need to override this method
     */
    @Override
    public void drawLayer3() {
    }

    @Override
    public void setFormatter(Formatter formatter) {
    }

    @Override
    public void setSelectedItem(int position) {
        mSelectedItem = position;
    }


    @Override
    public void setLongPress(boolean isLongPress) {
        this.isLongPress = isLongPress;
    }
    
    /**
     * find the matched axis labels from the first and last date of the raw data
     */
    protected void forMatchWithTotalDataSize(int realDataSize, int screenMax, int drawStrategy) {
        // With no raw data nothing is matched and no labels are drawn.
        if(realDataSize > 0) {
            Date lastDate = null;
            Date firstDate = null;
            lastAxisXTextLeft = 0;
            
            // get last date in screen
            lastDate = getAbsoluteItemDate(realDataSize - 1);
            
            // Integer division. With 200 items and screenMax 240, startIndx is 140. If screenMax /
            // 4 exceeds the data size the index goes negative; if it is 0 the index equals the
            // size. Both leave firstDate null and fall into the monthly branch.
            int startIndx = realDataSize - screenMax / 4;
            if (startIndx >= 0 && startIndx < realDataSize) {
                firstDate = getAbsoluteItemDate(startIndx);
            }
            
            forMatchWithLastDate(firstDate, lastDate, drawStrategy);
        }
    }
    
    /**
     * walk the first drawStrategy items backwards and draw a label where the month
     * or year changes and the interval to endDate matches
     */
    private void forMatchWithLastDate(Date firstDate, Date endDate, int drawStrategy) {
        // Month branches pass true to setMatchedRelativeItem and the year branch passes false.
        boolean showLongTime = true;
        
        // Without a first date the step is INTERVAL_1_MONTH, and the loop stops after the first
        // label it draws.
        if (firstDate == null) {
            int monthOffset = -1;
            int monthCountInIndex = MonthYearCount.INTERVAL_1_MONTH;
            // Visits visible items from index drawStrategy - 1 down to 0, so every index must be
            // within the pillar list. When item j's month differs from the month last seen, item j
            // + 1 (the first item of the later month) is the candidate. For items dated Jan 30,
            // Jan 31 and Feb 1 at j = 0, 1, 2, the candidate is j + 1 = 2.
            for (int j = drawStrategy - 1; j >= 0; j--) {
                Date date = getRelativeItemDate(j);
                if (monthOffset == -1) {
                    monthOffset = date.getMonth();
                } else if (monthOffset != date.getMonth()) {
                    monthOffset = date.getMonth();
                    if (matchDate(getRelativeItemDate(j + 1), monthCountInIndex,
                            endDate)) {
                        setMatchedRelativeItem(j + 1, showLongTime);
                        break;
                    }
                }
            }
        } else {
            // Spans below INTERVAL_1_YEAR label month changes whose distance to endDate is a
            // multiple of the span. Longer spans label year changes instead, and both loops keep
            // going after a match.
            int count = makeMI(firstDate, endDate);
            if (count < MonthYearCount.INTERVAL_1_YEAR) {
                int monthOffset = -1;
                int monthCountInIndex = count;
                for (int j = drawStrategy - 1; j >= 0; j--) {
                    Date date = getRelativeItemDate(j);
                    if (monthOffset == -1) {
                        monthOffset = date.getMonth();
                    } else if (monthOffset != date.getMonth()) {
                        monthOffset = date.getMonth();
                        if (matchDate(getRelativeItemDate(j + 1),
                                monthCountInIndex, endDate)) {
                            setMatchedRelativeItem(j + 1, showLongTime);
                        }
                    }
                }
            } else {
                int yearOffset = -1;
                int yearCountInIndex = count;
                for (int j = drawStrategy - 1; j >= 0; j--) {
                    Date date = getRelativeItemDate(j);
                    if (yearOffset == -1) {
                        yearOffset = date.getYear();
                    } else if (yearOffset != date.getYear()) {
                        yearOffset = date.getYear();
                        if (matchDate(getRelativeItemDate(j + 1),
                                yearCountInIndex, endDate)) {
                            setMatchedRelativeItem(j + 1, !showLongTime);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * find the interval time like 1M, 1Y ...
     */
    private int makeMI(Date firstDate, Date lastDate) {
        // Absolute month distance. From March of one year to January of the next it is 12 - 2 =
        // 10. That distance is then bucketed: small spans become INTERVAL_1_MONTH, middle spans up
        // to INTERVAL_11_MONTH are returned as is, and larger spans round up to the next year
        // bucket.
        int monthCount = (lastDate.getYear() - firstDate.getYear()) * 12
                + (lastDate.getMonth() - firstDate.getMonth());
        monthCount = Math.abs(monthCount);
        if (monthCount <= MonthYearCount.INTERVAL_1_MONTH)
            return MonthYearCount.INTERVAL_1_MONTH;
        else if (monthCount <= MonthYearCount.INTERVAL_11_MONTH)
            return monthCount;
        else if (monthCount <= MonthYearCount.INTERVAL_1_YEAR)
            return MonthYearCount.INTERVAL_1_YEAR;
        else if (monthCount <= MonthYearCount.INTERVAL_2_YEAR)
            return MonthYearCount.INTERVAL_2_YEAR;
        else if (monthCount <= MonthYearCount.INTERVAL_3_YEAR)
            return MonthYearCount.INTERVAL_3_YEAR;
        else
            return MonthYearCount.INTERVAL_4_YEAR;
    }
    
    /**
     * Returns false if either date is null.
     */
    private boolean matchDate(Date start, int interval, Date matchEnd) {
        if (start == null || matchEnd == null) {
            return false;
        }
        // intervals below a year are compared in months, others in years
        if (interval < MonthYearCount.INTERVAL_1_YEAR) {
            int monthCount = (matchEnd.getYear() - start.getYear()) * 12
                    + (matchEnd.getMonth() - start.getMonth());
            // True when the month distance is a multiple of interval; with interval 3, April to
            // October gives 6 % 3 == 0.
            return !(monthCount % interval != 0);
        } else {
            int yearCount = (matchEnd.getYear() - start.getYear());
            // Year buckets are month counts, as makeMI compares month distances against them, so
            // interval / 12 converts them to years.
            return !(yearCount % (interval / 12) != 0);
        }
    }
    
    /**
     * Returns null when there is no pillar list or the item's date string is empty or fails to
     * parse.
     */
    protected Date getRelativeItemDate(int index) {
        String dateS = pillarListModel == null ? null
                : pillarListModel.pillars.get(index).date;
        return getDate(dateS, TEMPLATE_SQL_DATETIME, Locale.CHINA);
    }
    
    /**
     * Reads raw data as a List of KLinePointModel and takes the first pipe-separated segment of
     * region1Point as the date. Returns null when the index is beyond the list.
     */
    private Date getAbsoluteItemDate(int index) {
        Date date = null;
        if(mChartBaseDataModel != null && mChartBaseDataModel.rawData != null && ((List) mChartBaseDataModel.rawData).size() > index) {
            KLinePointModel k = (KLinePointModel) ((List) mChartBaseDataModel.rawData).get(index);
            String[] points = k.region1Point.split("\\|");
            if(points.length != 0 && points[0] != null) {
                date = getDate(points[0],TEMPLATE_SQL_DATETIME, Locale.CHINA);
            }
        }
        return date;
    }
    
    /**
     * java.util.Date to String.
     */
    public static String dateToString(Date date, String template, Locale locale) {
        // Any exception is logged, and the empty string is returned instead.
        String strRet = "";
        try {
            SimpleDateFormat sDateFormat = new SimpleDateFormat(template,
                    locale);
            strRet = sDateFormat.format(date);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("BaseBottomStrategy", e.getMessage());
        }
        return strRet;
    }
    
    /**
     * String to java.util.Date.
     */
    public static Date getDate(String strDate, String template, Locale locale) {
        Date date = null;
        if (!TextUtils.isEmpty(strDate)) {
            SimpleDateFormat format = new SimpleDateFormat(template, locale);
            try {
                date = format.parse(strDate);
            } catch (ParseException e) {
                LoggerFactory.getTraceLogger().error("BaseBottomStrategy", e.getMessage());
            }
        }
        return date;
    }
    
    /**
     * set bottom text and preserve text distance
     */
    protected void setMatchedRelativeItem(int index, boolean isMonth) {
        Date date = getRelativeItemDate(index);
        // An index without a computed x step draws nothing.
        if (index < drawSteps.size()) {
            float startX = drawSteps.get(index);
            Rect rect = mChartBaseDataModel.region1Model.innerRect;
            // remove time from datetime
            String xLabelText = getBottomText(dateToString(date, TEMPLATE_SQL_DATETIME,
                    Locale.CHINA).split(" ")[0], isMonth);
            
            // The label is centred on the item. If it would pass the right edge it is
            // right-aligned 1dp inside it: startX 300, width 40 and right 310 give 320 > 310, so
            // dx = 270 minus 1dp. It is then clamped to the left edge.
            float dx = startX - StockGraphicsUtils.calcTextWidth(mBottomTextPaint, xLabelText) / 2;
            
            if (startX + StockGraphicsUtils.calcTextWidth(mBottomTextPaint, xLabelText) / 2 > rect.right) {
                dx = (rect.right - StockGraphicsUtils.calcTextWidth(
                        mBottomTextPaint, xLabelText)) - StockGraphicsUtils.dip2px(mContext, 1f);
            }
            
            if (dx < rect.left) {
                dx = rect.left;
            }
            
            // make text between two axis line
            // keep text distance at least 2dp
            if (lastAxisXTextLeft > 0.1) {
                // The label is skipped when its right end plus 2dp passes the previous label's
                // left. For dx 100, width 40 and a 4px gap, 144 > 140 skips it, and no grid line
                // is drawn either.
                if (dx + StockGraphicsUtils.calcTextWidth(mBottomTextPaint, xLabelText) + StockGraphicsUtils.dip2px(mContext, 2f) > lastAxisXTextLeft) {
                    return;
                }
            }
            
            // draw axis label line
            mBottomTextPaint.setColor(mChartBaseDataModel.region1Model.config.colorGridVertical);
            // The line spans region 1 and, unless region 1 is marked invisible, region 2 as well.
            mBottomTextPaint.setStrokeWidth(StockGraphicsUtils.dip2px(mContext, 0.5f));
            mCanvas.drawLine(startX, rect.top, startX, rect.bottom,
                    mBottomTextPaint);
            if (!mChartBaseDataModel.region1Model.invisibleRegion)
                mCanvas.drawLine(startX,
                        mChartBaseDataModel.region2Model.innerRect.top, startX,
                        mChartBaseDataModel.region2Model.innerRect.bottom,
                        mBottomTextPaint);
            // Colour is switched back from the grid colour before the text is drawn.
            mBottomTextPaint.setColor(colorBottomText);
            mCanvas.drawText(xLabelText, dx, (baselineBottom + StockGraphicsUtils.calcTextHeight(mBottomTextPaint, xLabelText) + mChartBaseDataModel.region1Model.config.bottomTextTopPadding),
                    mBottomTextPaint);
            
            // The next label, further left, is checked against this left edge.
            lastAxisXTextLeft = dx;
        }
    }
    
    /**
     * format date to year-month string
     */
    protected String getBottomText(String date, boolean isMonth) {
        // Keeps year and month, so "2021-03-15" becomes "2021-03".
        if (TextUtils.isEmpty(date)) {
            return "";
        } else {
            return date.split("-")[0] + "-" + date.split("-")[1];
        }
    }
}
