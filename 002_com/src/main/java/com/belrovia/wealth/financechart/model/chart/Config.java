/*
 * Mutable holder of per-region drawing settings: grid alpha and colors, paddings around the drawn
 * content and around the left label panel, label colors by side, grid row count and how left
 * labels are shown. All fields are public and read or written directly, with no checks.
 */
package com.belrovia.wealth.financechart.model.chart;

public class Config {

    public int alphaGridHorizontal = -1;//grid的透明度

    public int alphaGridVertical = -1;

    public int drawingNum;

    public int leftPanning;//绘制的内容到矩形边框的距离

    public int topPanning;

    public int rightPanning;

    public int bottomPanning;

    public int colorGridHorizontol;//水平grid的颜色

    public int colorGridVertical;//垂直grid的颜色

    public int colorTextTop;//顶部Label的颜色

    public int colorTextLeft;//左边Label的颜色

    public int colorTextRight;

    public int colorTextBottom;

    /**
     * The grid has four rows unless a caller assigns another count.
     */
    public int row = 4;//网格行数

    public int bottomTextTopPadding;

    public int leftPanelWidth;//左边的label的宽度，一般来说固定的，

    public int drawingPanelToVolLeftContent;

    public int leftPanningLeftContent;

    public int topPanningLeftContent;

    public int rightPanningLeftContent;

    public int bottomPanningLeftContent;

    /**
     * Starts at the show-all constant until a caller assigns another value of the enum below.
     */
    public LEFT_TEXT_SHOW_TYPE leftTextShowType = LEFT_TEXT_SHOW_TYPE.LEFT_TEXT_SHOW_TYPE_ALL;

    public float candlePanelHeightLeftContent;

    public enum  LEFT_TEXT_SHOW_TYPE{
        LEFT_TEXT_SHOW_TYPE_ALL,
        LEFT_TEXT_SHOW_TYPE_UP_DOWN,
        LEFT_TEXT_SHOW_TYPE_NORMAL,
        LEFT_TEXT_SHOW_TYPE_NULL,
        LEFT_TEXT_SHOW_TYPE_MAX_MIN
    }

}
