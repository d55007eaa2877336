/*
 * One line's value at one point; isEmpty marks a missing value and leaves decimalNum unchanged.
 */
package com.belrovia.wealth.financechart.model.biz.kline;

public class IndicatorLinePointModel {
    public double decimalNum;
    public String disName;
    public boolean isEmpty;
    public String lineType;
}
