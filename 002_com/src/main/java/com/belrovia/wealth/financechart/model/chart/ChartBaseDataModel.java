package com.belrovia.wealth.financechart.model.chart;

import android.graphics.Rect;

/**
 * ChartBaseDataModel is the core data of the FinanceView.
 * <p>
 * It defines and centralizes all data used in drawing chart. To make the structure clear, there are 3 level of data classes:
 * <ol>
 *  <li>ChartBaseDataModel</li>Top level
 *  <li>RegionModel</li>Middle level
 *  <li>XXXModes</li>Bottom level. Example: PillarListModel, LineModel
 * </p>
 */
public class ChartBaseDataModel {
    public Object rawData;
    public Rect fullRegionRect = new Rect();
    /**
     * ARGB 0x00000000 has alpha zero, so the full region stays transparent unless a colour is set.
     */
    public int colorFullRegionRect = 0x00000000;
    /**
     * Both regions are created eagerly, so they start non-null and share no state.
     */
    public RegionModel region1Model = new RegionModel();
    public RegionModel region2Model = new RegionModel();
    public int viewWidth;
    public int viewHeight;
    public boolean isNight;
    //每次外部传进来的startNum, 当拖动时，将该值置为0，不等于的情况下，只绘制部分
    public int startNum;
    //记录总共绘制的数据的数量，在重新绘制时使用。
    public int drawingNum;
    //是否是横版。
    public boolean isHorizontal;
    //当第一次加载开始动画执行后，就是true，防止为false时加载全部的动画
    public boolean dataHasBeenDrawn = false;
    //透明度
    public int colorAlpha = 255;
    //scroll变化量，每次移动时有变化，放松手时归零。由于重新绘制是调用的是startNum = 0的绘制，所以要以scrollOffset为偏移量来绘制图表。
    public int scrollOffset;
}
