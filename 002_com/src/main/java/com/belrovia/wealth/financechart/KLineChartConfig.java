/*
 * Extends the shared chart settings with candlestick options and with the row-type constants for
 * the indicator axis of region 2.
 */
package com.belrovia.wealth.financechart;

public class KLineChartConfig extends ChartConfig {
    /**
     * 第二区域指标轴类型 - 1 种指标
     */
    public static final int INDICAOTOR_ROW_TYPE_1 = 1;
    /**
     * 第二区域指标轴类型 - 2 种指标
     */
    public static final int INDICAOTOR_ROW_TYPE_2 = 2;
    /**
     * 第二区域指标轴类型 - 3 种指标
     */
    public static final int INDICAOTOR_ROW_TYPE_3 = 3;
    /**
     * 第二区域指标轴类型 - 4 种指标
     */
    public static final int INDICAOTOR_ROW_TYPE_4 = 4;

    /**
     * Static, not final and with no initializer, so it is 0 until assigned, which matches none of
     * the four row-type constants.
     */
    public static int INDICAOTOR_ROW_TYPE_DEFAULT;

    public boolean solidPillar;//空心线带阳线
    public int colorDashLatestPriceLine;//虚线颜色
    public boolean showLatestPriceLine = false;
    public String showType;

}
