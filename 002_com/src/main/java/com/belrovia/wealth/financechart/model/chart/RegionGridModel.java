package com.belrovia.wealth.financechart.model.chart;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * RegionGridModel is the model of the Grid of Chart.
 *
 */

public class RegionGridModel {

    /**
     * All lists are raw and created eagerly, so they start empty rather than null.
     */
    public List<LabelModel> leftLabelModels = new ArrayList<>(); //左边label model的列表

    public List<LabelModel> topLabelModels = new ArrayList<>();//顶部label model的列表

    public List<LabelModel> rightLabelModels = new ArrayList<>();//右边label model的列表

    public List<LabelModel> bottomLabelModels = new ArrayList<>();//底部label model的列表

    public List<LineModel> verticalLineModels = new ArrayList<>();//垂直grid line model的列表

    public List<LineModel> horizontalLineModels = new ArrayList<>();//水平grid line model的列表

    public List<LineModel> dashHorizontalLineModels = new ArrayList<>();// 虚线model

    /**
     * Starts at -1, outside the 0, 1 and 2 states listed here.
     */
    public int rowType = -1;//0是支持涨跌和百分比都要显示状态，1表示只显示涨跌幅，2表示显示涨幅和跌幅并且左侧不显示任何文字的状态，现在先不支持
}
