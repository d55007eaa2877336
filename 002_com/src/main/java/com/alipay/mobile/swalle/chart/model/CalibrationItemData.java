/*
 * One axis label with its coordinate and optional grid line.
 */
package com.alipay.mobile.swalle.chart.model;

public class CalibrationItemData {

	public String text;
	public int color;
	public int axisCoord;
	public double normalizedAxisCood;//取值0.0到1.0之间
	public boolean isDrawLine;
	public int lineColor;
}
