/*
 * Holds the drawing settings for a chart split into two regions: view size, grid row and column
 * counts, text sizes, paddings, alpha values and colors, plus visibility flags. It has only public
 * mutable fields and no methods, so any code holding an instance reads and changes them directly.
 * Subclasses add settings for particular chart kinds on top of these shared ones.
 */
package com.belrovia.wealth.financechart;

public class ChartConfig {
    public boolean isHorizontal = false;//是否是横版模式
    public boolean isNight = false;

    /**
     * Both start at 0, and they stay 0 until a caller assigns them.
     */
    public int viewWidth;
    public int viewHeight;

    /**
     * Defaults to 3. Unlike the row counts, there is a single column count, not one per region.
     */
    public int column = 3;

    public int region1Row = 4;//第一区域的横向坐标数
    public int region2Row = 4;//第二区域的横向坐标数
    /**
     * All four text sizes start at 0, so a config whose sizes are never set carries zero-sized
     * text.
     */
    public float textsizeTop = 0;//顶部文字大小
    public float textsizeBottom = 0;//底部文字大小
    public float textsizeLeft = 0;//左侧文字大小
    public float textsizeRight = 0;//右侧文字大小
    /**
     * These four paddings have no initializer, so they start at 0, the same as the left and right
     * paddings that are set to 0 explicitly.
     */
    public int region1TopPanning;
    public int region1BottomPanning;
    public int region2TopPanning;
    public int region2BottomPanning;
    public int region1LeftPanning = 0;
    public int region1RightPanning = 0;
    public int region2LeftPanning = 0;
    public int region2RightPanning = 0;
    public int region1OuterHeight = 0;

    /**
     * Alpha fields start at 0, except colorAlpha, which starts at 255.
     */
    public int alphaRegion1GridVertical;
    public int alphaRegion1GridHorizontal;
    public int alphaRegion2GridVertical;
    public int alphaRegion2GridHorizontal;
    public int alphaRegionLine1Shadow = 0;

    /**
     * Color fields are plain ints with no defaults, so any color that is not assigned stays 0.
     */
    public int colorRegion1GridVertical;
    public int colorRegion1GridHorizontal;
    public int colorRegion2GridVertical;
    public int colorRegion2GridHorizontal;
    public int colorAlpha = 255;

    public int colorRegionLine1;
    public int colorRegionLine1Shadow;

    public int colorPositive;
    public int colorNegative;
    public int colorDashAvgLine;
    public int colorCrossLine;
    public int colorCrossShandow;
    public int colorRegion1Inner;
    public int colorRegion1Outer;
    public int colorFullRegion;
    public int colorFloatBoxFill;
    public int colorFloatBoxText;
    public int colorRegion1TextTop;
    public int colorRegion1TextBottom;
    public int colorRegion1TextLeft;
    public int colorRegion1TextRight;
    public int colorRegion2TextTop;
    public int colorRegion2TextBottom;
    public int colorRegion2TextLeft;
    public int colorRegion2TextRight;

    /**
     * Six indicator line colors for region 2; none of them has a default.
     */
    public int colorRegion2IndicatorLine1;
    public int colorRegion2IndicatorLine2;
    public int colorRegion2IndicatorLine3;
    public int colorRegion2IndicatorLine4;
    public int colorRegion2IndicatorLine5;
    public int colorRegion2IndicatorLine6;

    public int colorRegion2Inner;
    public int colorRegion2Outer;

    public int colorRegion2LineMACDPositive;
    public int colorRegion2LineMACDNegative;
    public boolean drawVerticalGridInTopPadding = true;
    /**
     * 网格左侧文字 距离主视图右侧的距离
     */
    public int gridLeftTextRightPadding;
    /**
     * 网格左侧文字 距离主视图左侧的距离
     */
    public int gridLeftTextLeftPadding;
    /**
     * 网格左侧文字 距离主视图顶部的距离
     */
    public int gridLeftTextTopPadding;
    /**
     * 网格左侧文字 距离主视图底部的距离
     */
    public int gridLeftTextBottomPadding;
    /**
     * 网格右侧文字 距离主视图右侧的距离
     */
    public int gridRightTextRightPadding;
    /**
     * 网格右侧文字 距离主视图左侧的距离
     */
    public int gridRightTextLeftPadding;
    /**
     * 网格右侧文字 距离主视图顶部的距离
     */
    public int gridRightTextTopPadding;
    /**
     * 网格右侧文字 距离主视图底部的距离
     */
    public int gridRightTextBottomPadding;
    /**
     * 覆盖左侧的view距离主视图右侧的距离
     */
    public int leftColumnRightPadding;
    /**
     * 覆盖左侧的view距离主视图左侧的距离
     */
    public int leftColumnLeftPadding;
    /**
     * 覆盖左侧的view距离主视图顶部的距离
     */
    public int leftColumnTopPadding;
    /**
     * 覆盖左侧的view距离主视图底部的距离
     */
    public int leftColumnBottomPadding;
    /**
     * 覆盖左侧的view宽度
     */
    public int leftColumnWidth;
    /**
     * 覆盖左侧的view高度，仅供绘制使用
     */
    public float leftColumnHeight;
    /**
     * 第一区域 距离主视图底部 text的距离
     */
    public int region1BottomTextTopPadding;
    /**
     * 第二区域 距离主视图底部 text的距离
     */

    public int region2BottomTextTopPadding;
    /**
     * 两个区域之间的间隔
     */
    public int regionGapPadding;
    /**
     * 是否显示两个区域之间的间隔
     */
    public boolean showGapText = false;
    /**
     * 是否只显示覆盖左侧的view中的最大最小值
     */
    public boolean onlyShowMaxMinLeftColumn = false;
    public boolean invisibleRegion1 = false;//不显示region1
    public boolean invisibleRegion2 = false;//不显示region2

}
