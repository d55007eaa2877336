package com.belrovia.wealth.financechart.strategy;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.model.chart.PillarListModel;
import com.belrovia.wealth.financechart.model.chart.PillarModel;
import com.belrovia.wealth.financechart.util.KLineUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 分时底部文字策略
 */
public class KLineMinuteBottomStrategy extends BaseBottomStrategy {
    private static final int DAY_INTERVAL_2 = 2;
    private static final int DAY_INTERVAL_4 = 4;
    private static final int DAY_INTERVAL_7 = 7;
    private static final String TAG = KLineDayBottomStrategy.class.getSimpleName();
    private String mType = "MINUTE_1";
    /**
     * Holds the bounds of day-change labels drawn in the first pass. Later labels that overlap
     * them are skipped.
     */
    private List<RectF> mNewDayLabelRectList;
    
    public KLineMinuteBottomStrategy(Context context, String type) {
        super(context);
        mNewDayLabelRectList = new ArrayList<>();
        mType = type;
    }
    
    @Override
    public void drawLayer1() {
        LoggerFactory.getTraceLogger().info(TAG, "drawMarkBottomTextForDay");
        // Nothing is drawn, not even the base layer, if any of these is missing.
        if (mCanvas == null || null == pillarListModel
                || null == mChartBaseDataModel || null == mChartBaseDataModel.rawData) {
            return;
        }

        super.drawLayer1();
        
        //不为空才绘制
        if (!mChartBaseDataModel.region1Model.pillarList.isEmpty()) {
            drawGrid();
        }
    }

    /**
     * 画图底部文字和竖向网格线，先画跨天的标签，再画其余标签
     */
    private void drawGrid() {
    	int drawingNum = mChartBaseDataModel.region1Model.pillarList.get(0).pillars.size();
    	// The span shown is getTimeUnit(mType) times the pillar count, and it picks the label
    	// density. For example, a unit of 5 with 48 pillars gives 240, the 30-minute band.
    	int minute = KLineUtil.getTimeUnit(mType) * drawingNum;
    	mNewDayLabelRectList.clear();
    	if (mChartBaseDataModel.region1Model.pillarList.get(0).pillars.size() > 0) {
    		// lastAxisXTextLeft tracks the last label placed in the current right-to-left pass. A
    		// stale value would suppress labels, so it is reset before each pass.
    		lastAxisXTextLeft = 0;
            // Day-change labels are drawn first so they win any overlap with time labels.
            drawGrid(minute, mChartBaseDataModel.region1Model.pillarList.get(0).pillars, true);
            lastAxisXTextLeft = 0;
            drawGrid(minute, mChartBaseDataModel.region1Model.pillarList.get(0).pillars, false);
        }
    }

    private void drawGrid(int minute, List<PillarModel> pillars, boolean isFirstPass) {
    	int i, count = pillars.size();
    	int diffDays = 0;
    	// Walks right to left and skips the newest pillar.
    	for (i = count - 1; i >= 0; i--) {
            PillarModel cur = pillars.get(i);
            if (i == count - 1) {
                continue;
            }
            boolean isNewDay = false;
            // Pillar 0 has no predecessor, so it is never a day change.
            if (i != 0) {
                PillarModel prev = pillars.get(i-1);
                // 86400000 ms is one day. A nonzero result counts as a day change.
                isNewDay = KLineUtil.compareTime(cur.date, prev.date, 86400000) != 0;
            }
            
            if (!isNewDay && isFirstPass) { //首次只绘制跨天的标签
                continue;
            }
            
            // Bands: up to 240 uses half-hour marks, up to 720 hour marks, up to 2160 every 2nd
            // day change, up to 3600 every 4th, and beyond that every 7th.
            if (minute <= 240) { //4小时以内
                if (isNewDay || KLineUtil.isMinute30(cur.date)) {
                    LoggerFactory.getTraceLogger().debug(TAG, "draw date: minute"+cur.date);
                    drawLabel(i, isNewDay);
                }
            } else if (minute <= 720 && minute > 240) {
                if (isNewDay || isOneHourInterval(cur.date)) {
                    LoggerFactory.getTraceLogger().debug(TAG, "draw date: hour "+cur.date);
                    drawLabel(i, isNewDay);
                }
            } else if (minute <= 2160 && minute > 720) {
                // diffDays is a countdown. It is reset to N only after reaching 0, and a label is
                // drawn only when it equals N. With N = 2 the 1st, 3rd, 5th… day changes from the
                // right get labels.
                if (diffDays == 0) {
                    diffDays = DAY_INTERVAL_2;
                }
                
                if (isNewDay) {
                    if (diffDays == DAY_INTERVAL_2) {
                        drawLabel(i, true);
                    }
                    diffDays--;
                }
            } else if (minute <= 3600 && minute > 2160) {
                if (diffDays == 0) {
                    diffDays = DAY_INTERVAL_4;
                }
                if (isNewDay) {
                    if (diffDays == DAY_INTERVAL_4) {
                        drawLabel(i, true);
                    }
                    diffDays--;
                }
            } else {
                LoggerFactory.getTraceLogger().debug(TAG, "draw date: day "+cur.date);
                if (diffDays == 0) {
                    diffDays = DAY_INTERVAL_7;
                }
                if (isNewDay) {
                    if (diffDays == DAY_INTERVAL_7) {
                        drawLabel(i, true);
                    }
                    diffDays--;
                }
            }
        }
    }
    
    private void drawLabel(int i, boolean isNewDay) {
    	Date date = getRelativeItemDate(i);
        // drawSteps holds the x position per pillar. Indexes beyond it draw nothing.
        if (i >= drawSteps.size()) {
            return;
        }
        float step = drawSteps.get(i);
        Rect region1Rect = mChartBaseDataModel.region1Model.innerRect;
        
        String str;
        if (isNewDay) {
            str = dateToString(date, "MM-dd", Locale.CHINA);
        } else {
            str = dateToString(date, "HH:mm", Locale.CHINA);
        }
        // The label is centred on its x, then clamped 1dp inside the right edge. The left clamp
        // applies last and wins if both apply.
        float availableX = step - StockGraphicsUtils.calcTextWidth(mBottomTextPaint, str) / 2;

        if (step + StockGraphicsUtils.calcTextWidth(mBottomTextPaint, str)/2 > region1Rect.right) {
            availableX = region1Rect.right - StockGraphicsUtils.calcTextWidth(mBottomTextPaint, str) - StockGraphicsUtils.dip2px(mContext, 1);
        }
        if (availableX < region1Rect.left) {
            availableX = region1Rect.left;
        }

        // Skips labels within 2dp of a stored day-change label. This also stops the second pass
        // redrawing the first pass's labels.
        for (RectF rect : mNewDayLabelRectList) {
        	float rect0 = availableX;
        	float rect1 = step + StockGraphicsUtils.calcTextWidth(mBottomTextPaint, str) / 2;
            if (rect0 - StockGraphicsUtils.dip2px(mContext, 2) > rect.right || rect1
                    + StockGraphicsUtils.dip2px(mContext, 2) < rect.left) {
                continue;
            } else {
                return;
            }
        }

        // Labels go right to left. This one is skipped if its right edge plus 2dp reaches the
        // previous label. A value of 0.1 or less means none has been drawn yet.
        if (lastAxisXTextLeft > 0.1 && availableX + StockGraphicsUtils.calcTextWidth(mBottomTextPaint, str)
                + StockGraphicsUtils.dip2px(mContext, 2) > lastAxisXTextLeft) {
            return;
        }
        
        // The same paint draws the grid line and then the text, so the colour is set before each.
        mBottomTextPaint.setColor(mChartBaseDataModel.region1Model.config.colorGridVertical);
        mBottomTextPaint.setStrokeWidth(StockGraphicsUtils.dip2px(mContext, 0.5f));
        mCanvas.drawLine(step, region1Rect.top, step, region1Rect.bottom, mBottomTextPaint);
        // The region 2 line is drawn only when that region is visible.
        if (!mChartBaseDataModel.region1Model.invisibleRegion) {
        	mCanvas.drawLine(step, mChartBaseDataModel.region2Model.innerRect.top, step,
                mChartBaseDataModel.region2Model.innerRect.bottom, mBottomTextPaint);
        }

        mBottomTextPaint.setColor(colorBottomText);

        mCanvas.drawText(str, availableX, baselineBottom
                + StockGraphicsUtils.calcTextHeight(mBottomTextPaint, str)
                + mChartBaseDataModel.region1Model.config.bottomTextTopPadding,
                mBottomTextPaint);
        lastAxisXTextLeft = availableX;
        // Only day-change labels are kept for the first-pass overlap check.
        if (isNewDay) {
        	float rectRight = step + StockGraphicsUtils.calcTextWidth(mBottomTextPaint, str) / 2;
            RectF newRect = new RectF();
            newRect.left = lastAxisXTextLeft;
            newRect.right = rectRight;
            mNewDayLabelRectList.add(newRect);
        }
    }

    /**
     * True only at 10:30, 11:30 and 14:00. An empty date gives false.
     */
    public boolean isOneHourInterval(String date) {
        boolean isInterval = false;
        if (!TextUtils.isEmpty(date)) {
            if (KLineUtil.getHour(date) == 10 && KLineUtil.getMinute(date) == 30) {
                isInterval = true;
            } else if (KLineUtil.getHour(date) == 11 && KLineUtil.getMinute(date) == 30) {
                isInterval = true;
            } else if (KLineUtil.getHour(date) == 14 && KLineUtil.getMinute(date) == 0) {
                isInterval = true;
            }
        }

        return isInterval;
    }
}
