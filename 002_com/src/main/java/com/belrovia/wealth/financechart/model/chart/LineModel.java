package com.belrovia.wealth.financechart.model.chart;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * LineModel is the model of Line for classes like GridModels.
 * it's necessary to centralize document for the Line styles. Because we have the LineModels in a list,
 * which may make use of common values.
 * <p> for example:
 * <blockquote>
 * strokeColor:
 * redColor
 * <br/>
 * lineWidth:
 * 2.0f
 * </p>
 */

public class LineModel {

    //TIMESHARING, TIMESHARING_AVERAGE, KLINE_FIRST_DAY3D, KLINE_SECOND_DAY3D, KLINE_THIRD_DAY3D,
    // KLINE_FRIST_US_DAY3D, KLINE_SECOND_US_DAY3D, NET_VALUE, INCOME, FUND_ACCUMULATED_NET
    public String name;
    /**
     * Raw List with no element type, so every point read back must be cast.
     */
    public List<PointModel> points = new ArrayList<>();
    public int strokeColor;
    public int fillColor;
    /**
     * Stroke width and point spacing both start at zero until the caller sets them.
     */
    public float lineWidth = (float) 0.0;
    public int alpha;
    public int lineMaskColor;
    public boolean bold;
    public float pointsInterval = (float) 0.0;
}
