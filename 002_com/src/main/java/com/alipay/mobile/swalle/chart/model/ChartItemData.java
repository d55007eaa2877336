/*
 * One chart value; copy takes value, label and color but not x or y.
 */
package com.alipay.mobile.swalle.chart.model;

public class ChartItemData {

	public float value;
	public int color;
	public String label;
	public int x;
	public int y;

	public void copy(ChartItemData data){
		this.value = data.value;
		this.label = data.label;
		this.color = data.color;
	}

}
