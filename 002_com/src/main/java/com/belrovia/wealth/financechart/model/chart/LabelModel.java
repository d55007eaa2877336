package com.belrovia.wealth.financechart.model.chart;

/**
 *
 * LabelModel is the model of Label for classes like GridModels.
 * it's necessary to centralize document for the Label styles. Because we have the LabelModel in a list,
 * which may make use of common values.
 * <p> for example:
 * <blockquote>
 * texts:
 * 2222.32
 * 2244.35
 * ...
 * <br/>
 * textColor:
 * redColor
 * </p>
 */

public class LabelModel {
    public float axisX;
    public float axisY;
    public String text;
    public int textColor;
    public int textSize;
    /**
     * Created eagerly so the inner RectF exists before any popup bounds are written.
     */
    public RectModel rect = new RectModel();//用于点击后弹出的文本框的left
}
