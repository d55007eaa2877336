/*
 * Resolves quotation colors through ThemeUtils.getThemeColor so they follow the current theme. A
 * code of 1 selects a red resource, 2 a green one, and anything else a gray one, both for the
 * index background and for the quotation text. The gray text color used in the middle does not
 * depend on any code.
 */
package com.belrovia.wealth.stock.portfolio.util;

import android.content.Context;

import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.themeuiwidget.utils.ThemeUtils;

public class QuotationColorUtil {

    public static int getQuotationGrayTextColor(Context context) {
        //行情中间文字灰色，是固定的
        return ThemeUtils.getThemeColor(context,R.color.stock_portfolio_quotation_color_gray);
    }


    /**
     * 详情页面，指数的背景色圆角背景，目前分成红绿灰 获取指数色表
     */
    public static int getIndexFlipperPriceColor(Context context, String quotationColor) {
        // equals is called on the literal, so a null code falls through to gray without throwing.
        if ("1".equals(quotationColor)) {
            return ThemeUtils.getThemeColor(context,R.color.jn_stockdetail_quotezone_top_background_red_color);
        } else if ("2".equals(quotationColor)) {
            return ThemeUtils.getThemeColor(context,R.color.jn_stockdetail_quotezone_top_background_green_color);
        } else {
            return ThemeUtils.getThemeColor(context,R.color.jn_stockdetail_quotezone_top_background_gray_color);
        }
    }

    public static int getQuotationTextColor(Context context, String quotationColor) {

        // Uses the same code mapping as the background method but with text color resources; its
        // gray branch returns the same resource as getQuotationGrayTextColor.
        if ("1".equals(quotationColor)) {
            return ThemeUtils.getThemeColor(context,R.color.stock_portfolio_quotation_color_red);
        } else if ("2".equals(quotationColor)) {
            return ThemeUtils.getThemeColor(context,R.color.stock_portfolio_quotation_color_green);
        } else {
            return ThemeUtils.getThemeColor(context,R.color.stock_portfolio_quotation_color_gray);
        }

    }
}
