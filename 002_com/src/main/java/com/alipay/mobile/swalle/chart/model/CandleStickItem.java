/*
 * Price data for one candlestick: open, high, low, close, previous close, four moving averages and
 * text labels.
 */
package com.alipay.mobile.swalle.chart.model;

public class CandleStickItem {
	public double open;
	public double high;
	public double low;
	public double close;
	public double lastClose;

	public double scale;

	public double ma5;
	public double ma10;
	public double ma20;
	public double ma30;

	public String date;
	public String label;
	public String dealValueDesc;

	/**
	 * Copies every field from data except scale, which keeps its current value.
	 */
	public void copy(CandleStickItem data){
		this.open = data.open;
		this.high = data.high;
		this.low = data.low;
		this.close = data.close;
		this.lastClose = data.lastClose;

		this.ma5 = data.ma5;
		this.ma10 = data.ma10;
		this.ma20 = data.ma20;
		this.ma30 = data.ma30;

		this.date = data.date;
		this.label = data.label;

		this.dealValueDesc = data.dealValueDesc;
	}

}
