/*
 * Extends the shared chart settings with trend-line options, and works out how many points one
 * trading day, or five days, holds for a market code.
 */
package com.belrovia.wealth.financechart;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class FundTrendChartConfig extends ChartConfig {
    /**
     * These counts are static and not final, so changing one changes what both methods below
     * return for every caller.
     */
    public static int US_FIX_POINT = 392;   //全天的点数
    public static int HK_FIX_POINT = 332;   //全天的点数
    public static int PRC_FIX_POINT = 242;   //全天的点数


    public int fixTotalPoint = 0;
    public int colorDashLatestPriceLine;//虚线颜色
    public boolean showLatestPriceLine = false;
    public boolean isLeftTextInner=false;
    public boolean forceDrawLastVerticalGridline = false;
    public boolean showLastCloseLine = false;
    /**
     * 根据传过来的时间点确定横坐标的文案和位置
     */
    public int labelNum = 0;
    public List<String> labels = new ArrayList<>();
    public List labelsIndex =new ArrayList();

    /**
     * Multiplies the market's daily count by 5. For example, US gives 392 times 5 = 1960 and HK
     * gives 332 times 5 = 1660. A null, empty or other code falls back to 242 times 5 = 1210.
     */
    public static int getFiveDaysFixPoint(String market) {
        if (!TextUtils.isEmpty(market)) {
            if (QuotationTypeUtil.isUS(market)) {
                return US_FIX_POINT * 5;
            } else if (QuotationTypeUtil.isHK(market)) {
                return HK_FIX_POINT * 5;
            }
        }
        return PRC_FIX_POINT * 5;
    }


    public static int getFixPoint(String market) {
        if (!TextUtils.isEmpty(market)) {
            if (QuotationTypeUtil.isUS(market)) {
                return US_FIX_POINT;
            } else if (QuotationTypeUtil.isHK(market)) {
                return HK_FIX_POINT;
            }
        }
        return PRC_FIX_POINT;
    }

}
