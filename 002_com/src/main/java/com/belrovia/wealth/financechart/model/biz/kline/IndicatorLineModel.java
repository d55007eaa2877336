/*
 * Plain holder for one indicator line's display name and line type.
 */
package com.belrovia.wealth.financechart.model.biz.kline;

public class IndicatorLineModel {
    public String disName;
    public String lineType;
}
