/*
 * Color constants are parsed from hex strings once, when the class loads, and kept as arrays for
 * callers to index, plus two single colors.
 */
package com.alipay.mobile.socialchatsdk.chat.util;

import android.graphics.Color;

public class StyleValue {

    public static final int[] TAOBAO_TEXT_COLOR_ARRAY = new int[]{Color.parseColor("#A5A5A5"), Color.parseColor("#FC461E")};
    /**
     * Holds the same two colors as TAOBAO_TEXT_COLOR_ARRAY, in swapped order.
     */
    public static final int[] TAOBAO_TEXT_PRICE_COLOR_ARRAY = new int[]{Color.parseColor("#FC461E"), Color.parseColor("#A5A5A5")};
    public static final int[] TAOBAO_TAG_BG_COLOR_ARRAY = new int[]{Color.parseColor("#FB471E"), Color.parseColor("#FFB53A")};

    public static final int[] FUND_TEXT_COLOR_ARRAY = new int[]{Color.parseColor("#666666"), Color.parseColor("#f4333c"), Color.parseColor("#06bf04"), Color.parseColor("#a5a5a5")};
    public static final int[] FUND_TAG_BG_COLOR_ARRAY = new int[]{Color.parseColor("#108EE9"), Color.parseColor("#B4BFD6")};
    /**
     * Equal to the second entry of FUND_TAG_BG_COLOR_ARRAY; FUND_TEXT_COLOR_EXCEPTION below equals
     * the last entry of FUND_TEXT_COLOR_ARRAY.
     */
    public static final int FUND_TAG_COLOR_EXCEPTION = Color.parseColor("#B4BFD6");
    public static final int FUND_TEXT_COLOR_EXCEPTION = Color.parseColor("#a5a5a5");

}
