/*
 * Draws axis calibration labels and optional grid lines for a BaseChartView, using its paint,
 * chart size and coordinate translation. drawCalibration with only the view walks every
 * CalibrationData in the view's list. Each set is drawn on the side its position constant selects,
 * and label text is shrunk to fit a width limit when one is set. drawLine converts chart
 * coordinates to canvas coordinates through the view's origin before drawing.
 */
package com.alipay.mobile.swalle.chart.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.swalle.chart.BaseChartView;
import com.alipay.mobile.swalle.chart.misc.TextAlign;
import com.alipay.mobile.swalle.chart.model.CalibrationData;
import com.alipay.mobile.swalle.chart.model.CalibrationItemData;
import com.alipay.mobile.swalle.chart.util.ChartUtil;

import java.util.List;

public class ChartHelper {

	/**
	 * Text length plus 5dp of padding, used when checking labels against the width limit.
	 */
	private static float measureTextWidth(Context context, String text, float textSize){
		return ChartUtil.computeTextLength(text, textSize) + DensityUtil.dip2px(context, 5.0f);
	}

	public static void drawCalibration(Canvas canvas, BaseChartView baseChartView){
		List<CalibrationData> calibrationList = baseChartView.getCalibrationList();
		if(calibrationList == null){
			return;
		}

		for(CalibrationData calibrationData : calibrationList){
			ChartHelper.drawCalibration(canvas, baseChartView, calibrationData);
		}
	}

	/**
	 * Skips null or empty sets. Text color is set for each item, but text size changes only when
	 * textWidth is above zero; otherwise the paint keeps whatever size it had.
	 */
	public static void drawCalibration(Canvas canvas, BaseChartView baseChartView, CalibrationData calibrationData){
		if(calibrationData == null || calibrationData.size() <= 0){
			return;
		}
		float contentHeight =  baseChartView.getChartHeight();
		float contentWidth = baseChartView.getChartWidth();

		Paint paint = baseChartView.getPaint();

		List<CalibrationItemData> calibrationItemList = calibrationData.list;

		boolean isPosX = ChartHelper.isCalibrationPositionX(calibrationData);

		for(int i = 0; i < calibrationItemList.size(); i++){
			CalibrationItemData item = calibrationItemList.get(i);

			paint.setColor(item.color);

			if(calibrationData.textWidth > 0){//最大文字长度
				float oldSize = calibrationData.textSize;
				float newSize = oldSize;
				float textWidth = measureTextWidth(baseChartView.getContext(), item.text, newSize);

				int limitSize = 3;
				// At most three shrink passes run, so a label may still end up wider than the
				// limit.
				while(textWidth > calibrationData.textWidth){
					if(limitSize-- <= 0){
						break;
					}
					// New size comes from the current size and the overshoot ratio, e.g. size 20,
					// width 50 against 40 gives 16.
					float factor = textWidth / calibrationData.textWidth;
					float prevSize = newSize;
					newSize = prevSize / factor; //计算最小缩小比例
					// When the ratio would change the size by less than one, step down by one
					// instead so each pass makes progress.
					if(Math.abs(newSize - prevSize) < 1f){
						newSize = prevSize - 1f;
					}
					textWidth = measureTextWidth(baseChartView.getContext(), item.text, newSize);
				}
				paint.setTextSize(newSize);
			}

			if(isPosX){
				if(calibrationData.position == CalibrationData.POS_X_TOP){
					ChartUtil.drawTextVAlignedForChart(baseChartView, canvas, item.text, item.axisCoord, contentHeight + calibrationData.offset, paint, TextAlign.H_CENTER | TextAlign.V_BOTTOM);

				}else if (calibrationData.position == CalibrationData.POS_X_BOTTOM) {
					ChartUtil.drawTextVAlignedForChart(baseChartView, canvas, item.text, item.axisCoord, calibrationData.offset, paint, TextAlign.H_CENTER | TextAlign.V_TOP);
				}

				// Vertical grid line at the label's x, from y 0 to contentHeight - 1, drawn in
				// lineColor; the next item resets the color.
				if(item.isDrawLine){
					paint.setColor(item.lineColor);
					drawLine(baseChartView, canvas, item.axisCoord, 0, item.axisCoord, contentHeight - 1, paint);
				}
			}else{

				// For y-axis labels the first item is bottom-aligned, the last top-aligned and the
				// rest centered on their coordinate; a single item counts as first.
				int align = 0;
				if(i == 0){
					align |= TextAlign.V_BOTTOM;
				}else if(i == calibrationItemList.size() - 1){
					align |= TextAlign.V_TOP;
				}else{
					align |= TextAlign.V_CENTER;
				}

				float y = item.axisCoord;
				if(calibrationData.position == CalibrationData.POS_Y_LEFT){
					ChartUtil.drawTextVAlignedForChart(baseChartView, canvas, item.text, calibrationData.offset, y, paint,  align | TextAlign.H_RIGHT);
				}else{
					ChartUtil.drawTextVAlignedForChart(baseChartView, canvas, item.text, contentWidth + calibrationData.offset, y, paint,  align | TextAlign.H_LEFT);
				}
			}
		}
	}


	public static void drawLine(BaseChartView baseChartView, Canvas canvas, float startX, float startY, float endX, float endY, Paint paint) {
		PointF chartOrigin = baseChartView.getChartOriginCoord();
		float newStartX = baseChartView.translateXForCanvas(chartOrigin, startX);
		float newStartY = baseChartView.translateYForCanvas(chartOrigin, startY);
		float newEndX = baseChartView.translateXForCanvas(chartOrigin, endX);
		float newEndY = baseChartView.translateYForCanvas(chartOrigin, endY);

		canvas.drawLine(newStartX, newStartY, newEndX, newEndY, paint);
	}

	public static boolean isCalibrationPositionX(CalibrationData calibrationData){
		boolean isPosX = false;
		if(calibrationData.position == CalibrationData.POS_X_TOP
				|| calibrationData.position == CalibrationData.POS_X_BOTTOM){
			isPosX = true;
		}
		return isPosX;
	}
}
