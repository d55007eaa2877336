package com.belrovia.wealth.financechart.model.chart;

/**
 *
 * PointModel is the model of Point
 * it's necessary to centralize document for the Point styles. Because we have the PointModels in a list,
 * which may make use of common values.
 * <p> for example:
 * <blockquote>
 * strokeColor:
 * redColor
 * <br/>
 * radius:
 * 2.0f
 * </p>
 */

public class PointModel {

    /**
     * axisX and axisY are drawing positions, while value holds the data value itself.
     */
    public float axisX;
    public float axisY;
    public float value;//value就是数据本身的x，y的值。
    public String data;
    /**
     * Timestamp starts at 0 and isEmpty at false until filled in.
     */
    public long timestamp;
    public boolean isEmpty;

}
