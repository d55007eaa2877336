/*
 * One set of axis labels: position picks the axis and side, list holds CalibrationItemData
 * entries, and size() counts them, giving zero when list is null.
 */
package com.alipay.mobile.swalle.chart.model;

import java.util.List;

public class CalibrationData {

	public int position;
	public List list; //CalibrationItemData
	public int textColor;
	public int textSize;
	public int textWidth;
	public boolean isConverted;
	public int offset;

	public static final int POS_X_BOTTOM = 0;
	public static final int POS_X_TOP = 1;
	public static final int POS_Y_LEFT = 2;
	public static final int POS_Y_RIGHT = 3;

	public int size(){
		return list != null ? list.size() : 0;
	}
}
