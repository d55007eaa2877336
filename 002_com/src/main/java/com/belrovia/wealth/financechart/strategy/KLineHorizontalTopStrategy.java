/*
 * Draws, along the top of the chart's first region, one coloured dot and one "name: value" label
 * for each line in region1Model.lineList, reading the values from the K-line point list held in
 * rawData. drawLayer1 forwards the stored selection, the long-press flag, the model, the canvas
 * and the paint to the static draw. draw picks the data row and walks the lines.
 * drawRegion1TopTextSubItem draws a single entry and returns how far the next entry must shift
 * right. setSelectedItem only stores the index that the next drawLayer1 uses.
 */
package com.belrovia.wealth.financechart.strategy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.model.biz.kline.KLinePointModel;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.util.KLineUtil;

import java.util.List;

/**
 * [横向时的上部文字策略]
 *
 */
public class KLineHorizontalTopStrategy extends BaseTopStrategy {
    private static final String TAG = KLineHorizontalTopStrategy.class.getSimpleName();

    /**
     * Index within the visible window; draw adds mChartBaseDataModel.startNum to it during a long
     * press to reach the list position.
     */
    private int mSelectedItem;

    public KLineHorizontalTopStrategy(Context context) {
        super(context);
    }

    @Override
    public void drawLayer1() {
        // Without a data model or a canvas nothing is drawn and nothing is logged.
        if (null != mChartBaseDataModel && mCanvas != null) {
            LoggerFactory.getTraceLogger().info(TAG, "drawRegion1TopText");

            draw(mSelectedItem, isLongPress, mChartBaseDataModel, mCanvas, mTopPaint, mContext);
        }
    }

    /**
     * 绘制头部内容
     * @param selectedItem  当前选中节点
     * @param isLongPress  是否在长按
     *@param mChartBaseDataModel  图表数据模型
     * @param mCanvas 画布
     * @param mTopPaint  画笔
     */
    public static void draw(int selectedItem, boolean isLongPress, ChartBaseDataModel mChartBaseDataModel, Canvas mCanvas, Paint mTopPaint, Context mContext) {
        if (null != mContext
                && null != mChartBaseDataModel && mCanvas != null && mTopPaint != null) {
            int row = 0;
            // 判空校验
            @SuppressWarnings("unchecked")
			List<KLinePointModel> srcObj = mChartBaseDataModel.rawData instanceof List ?
                    (List<KLinePointModel>) mChartBaseDataModel.rawData : null;
            //日级别数据处理
            if (srcObj != null) {
                int size = srcObj.size();

                //日级别是倒着画的，所以获取当前对象的数据也是从后往前的
                //长按时从selectedItem开始计算
                if (!isLongPress) {
                    // Without a long press the labels always show the newest point, which is the
                    // last element.
                    row = size - 1;
                } else {
                    // During a long press the window index is mapped to a list position; for
                    // example, selectedItem 3 with startNum 120 reads element 123.
                    row = selectedItem + mChartBaseDataModel.startNum;
                }

                // An out-of-range row skips the whole header instead of being clamped.
                if (row >= 0 && row < size) {
                    // Column starts at 8 for the first line and rises by one per line, so the n-th
                    // line reads column 8 + n - 1 through KLineUtil.getStringValue.
                    int column = 8;
                    int width = 0;
                    for (LineModel line : mChartBaseDataModel.region1Model.lineList) {
                        String text = line.name;
                        int color = line.fillColor;
                        // width holds the running offset: each entry returns 20dp plus its label
                        // width, and the next entry uses that as its starting x.
                        width += drawRegion1TopTextSubItem(mChartBaseDataModel, srcObj, text, row, column++, width, color, isLongPress, mCanvas, mTopPaint, mContext);
                    }
                }
            }
        }
    }

    /**
     * 画图表上方的文字
     *
     * @param mChartBaseDataModel  绘图模型类
     * @param list 数据列表
     * @param text 文本
     * @param row 点的行坐标
     * @param column 点的指示器类型
     * @param width 目前的偏移
     * @param color 颜色
     * @param isLongPress 是否是长按
     * @param mCanvas 画布
     * @param mTopPaint 画笔
     * @param mContext 上下文
     * @return 需要增加的偏移
     */
    private static int drawRegion1TopTextSubItem(ChartBaseDataModel mChartBaseDataModel, List<KLinePointModel> list, String text, int row, int column
            , int width, int color, boolean isLongPress, Canvas mCanvas, Paint mTopPaint, Context mContext) {
        // An empty list, or a missing canvas, paint or context, returns 0 so that the caller's
        // offset does not move.
        if (null != list && 0 != list.size()
                && mCanvas != null && mTopPaint != null && mContext != null) {
            int top = mChartBaseDataModel.region1Model.innerRect.top;
            int left = mChartBaseDataModel.region1Model.innerRect.left;
            int size = list.size();

            String value = null;
            if (null != list && !(0 == size)) {
                // value is the selected row's text and value1 is the last row's. An empty selected
                // value shows "--", a long press keeps the selected value, and otherwise the last
                // row is shown, which is the same row because draw passes size - 1 in that case.
                value = KLineUtil.getStringValue(list, row, column);
                String value1 = KLineUtil.getStringValue(list, list.size() - 1, column);
                if (TextUtils.isEmpty(value)) {
                    value = "--";
                } else if (isLongPress) {
                    value = value;
                } else {
                    value = value1;
                }
            } else {
                value = "--";
            }
            value = text + ": " + value;
            mTopPaint.setStyle(Paint.Style.FILL);
            // The dot uses the line's own fill colour and the label uses colorTextTop, so these
            // two setColor calls must stay on either side of drawCircle.
            mTopPaint.setColor(color);
            // The first entry is placed from the region's left edge, and later entries start 10dp
            // past the offset. The 3dp-radius dot is centred 3dp in and the text starts 8dp in. At
            // 1px per dp, a first label 60px wide returns 80, so the second dot is centred at x 93
            // and its text starts at 98.
            if (width == 0) {
                // The text baseline sits 5dp above the inner rectangle's top, and the dot is
                // centred half a text height above that baseline.
                mCanvas.drawCircle(left + StockGraphicsUtils.dip2px(mContext, 3), top - StockGraphicsUtils.calcTextHeight(mTopPaint, value) / 2 - StockGraphicsUtils.dip2px(mContext, 5),
                        StockGraphicsUtils.dip2px(mContext, 3), mTopPaint);
            } else {
                mCanvas.drawCircle(width + StockGraphicsUtils.dip2px(mContext, 10) + StockGraphicsUtils.dip2px(mContext, 3), top - StockGraphicsUtils.calcTextHeight(mTopPaint, value) / 2 - StockGraphicsUtils.dip2px(mContext, 5),
                        StockGraphicsUtils.dip2px(mContext, 3), mTopPaint);
            }
            mTopPaint.setColor(mChartBaseDataModel.region1Model.config.colorTextTop);
            if (width == 0) {
                mCanvas.drawText(value, left + StockGraphicsUtils.dip2px(mContext, 8), top - StockGraphicsUtils.dip2px(mContext, 5), mTopPaint);
                return StockGraphicsUtils.dip2px(mContext, 20) + StockGraphicsUtils.calcTextWidth(mTopPaint, value);
            } else {
                mCanvas.drawText(value, width + StockGraphicsUtils.dip2px(mContext, 10) + StockGraphicsUtils.dip2px(mContext, 8), top - StockGraphicsUtils.dip2px(mContext, 5), mTopPaint);
                return StockGraphicsUtils.dip2px(mContext, 20) + StockGraphicsUtils.calcTextWidth(mTopPaint, value);
            }
        } else {
            return 0;
        }
    }

    @Override
    public void setSelectedItem(int item) {
        // Only stores the index; it takes effect on the next drawLayer1.
        mSelectedItem = item;
    }
}
