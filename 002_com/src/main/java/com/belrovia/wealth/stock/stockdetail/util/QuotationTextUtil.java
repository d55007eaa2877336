/*
 * Maps quotation state codes and signed values to color ints for the stock detail screen. State
 * "1" selects red resources, "2" green, and anything else, including null, a gray or transparent
 * fallback. The value-based methods use the sign of the number the same way. Most lookups go
 * through ThemeUtils.getThemedColor, while the change and achievement text colors read resources
 * directly.
 */
package com.belrovia.wealth.stock.stockdetail.util;

import android.content.Context;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;

public class QuotationTextUtil {

    /**
     * Zero counts as a rise here, so 0 and 5 both get the red color and only negative values get
     * green.
     */
    public static int getChangeTextColor(Context ctx, int i) {
        return i >= 0 ? ctx.getResources().getColor(R.color.jn_stockdetail_achievement_state_text_color_red) :
                ctx.getResources().getColor(R.color.jn_stockdetail_achievement_state_text_color_green);
    }

    //顶部背景色
    public static int getTopBackgroundColor(Context context, String state){
        // State "1" gives red, "2" green, and null or any other code gray; calling equals on the
        // constant keeps null input from throwing.
        int color;
        if ("1".equals(state)) {
            color = ThemeUtils.getThemedColor(context, R.color.jn_stockdetail_quotezone_top_background_red_color);
        } else if ("2".equals(state)) {
            color = ThemeUtils.getThemedColor(context, R.color.jn_stockdetail_quotezone_top_background_green_color);
        } else {
            color = ThemeUtils.getThemedColor(context, R.color.jn_stockdetail_quotezone_top_background_gray_color);
        }
        return color;
    }

    //业绩数字色
    public static int getAchievementColor(Context context, boolean stockDetailNightMode, int value){
        // Unlike getChangeTextColor, zero has its own color, and the night-mode flag only switches
        // the red and green variants, not the zero color.
        int color;
        if (value > 0) {
            color = context.getResources().getColor(stockDetailNightMode ? R.color.color_stockdetail_achievement_red_night : R.color.color_stockdetail_achievement_red);
        } else if (value < 0) {
            color = context.getResources().getColor(stockDetailNightMode ? R.color.color_stockdetail_achievement_green_night : R.color.color_stockdetail_achievement_green);
        } else {
            color = context.getResources().getColor(R.color.color_stockdetail_achievement_zero);
        }
        return color;
    }

    public static int getTopBackgroundColorByValue(Context context, int value) {
        // Uses the same red, green and gray resources as getTopBackgroundColor, chosen by sign:
        // e.g. 3 gives red, -1 green, 0 gray.
        int color;
        if (value > 0) {
            color = ThemeUtils.getThemedColor(context, R.color.jn_stockdetail_quotezone_top_background_red_color);
        } else if (value < 0) {
            color = ThemeUtils.getThemedColor(context, R.color.jn_stockdetail_quotezone_top_background_green_color);
        } else {
            color = ThemeUtils.getThemedColor(context, R.color.jn_stockdetail_quotezone_top_background_gray_color);
        }
        return color;
    }

    public static int getTitleSubtitleColor(Context context, String state){
        // Red and green come from subtitle resources, but the fallback reuses the top background
        // gray color.
        int color;
        if ("1".equals(state)) {
            color = ThemeUtils.getThemedColor(context, R.color.jn_stockdetail_title_nav_subtilte_red_color);
        } else if ("2".equals(state)) {
            color = ThemeUtils.getThemedColor(context, R.color.jn_stockdetail_title_nav_subtilte_green_color);
        } else {
            color = ThemeUtils.getThemedColor(context, R.color.jn_stockdetail_quotezone_top_background_gray_color);
        }
        return color;
    }

    public static int getQuotationAniBackColor(Context context, String state) {
        // Any state other than "1" or "2" yields transparent, so neutral states get a transparent
        // backing color.
        int bColor;
        if ("1".equals(state)) {
            // 行情变化动态view底色 背景渐变色上色
            bColor = ThemeUtils.getThemedColor(context, R.color.jn_stockdetail_quotation_ani_red_bak);
        } else if ("2".equals(state)) {
            // 行情变化动态view底色 背景渐变色上色
            bColor = ThemeUtils.getThemedColor(context, R.color.jn_stockdetail_quotation_ani_green_bak);
        } else{
            // 行情变化动态view底色 背景渐变色上色
            bColor = ThemeUtils.getThemedColor(context, android.R.color.transparent);
        }
        return bColor;
    }

    public static int getQuotationAniCenterColor(Context context, String state) {
        // Pairs with getQuotationAniBackColor: it uses the same state codes, with the center
        // colors for red and green and transparent otherwise.
        int cColor;
        if ("1".equals(state)) {
            // 行情变化动态view底色 背景渐变中心色上色
            cColor = ThemeUtils.getThemedColor(context, R.color.jn_stockdetail_quotation_ani_red_center_color);
        } else if ("2".equals(state)) {
            // 行情变化动态view底色 背景渐变中心色上色
            cColor = ThemeUtils.getThemedColor(context, R.color.jn_stockdetail_quotation_ani_green_center_color);
        } else{
            // 行情变化动态view底色 背景渐变中心色上色
            cColor = ThemeUtils.getThemedColor(context, android.R.color.transparent);
        }
        return cColor;
    }

}
