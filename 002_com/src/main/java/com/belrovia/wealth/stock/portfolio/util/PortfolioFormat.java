/*
 * Formats a stock's change amount and change rate strings for display. Missing values become --,
 * negative values keep their sign, and values that match a fixed list of zero spellings are shown
 * as given. Other values get a leading plus, and the rate also gets a percent sign when it lacks
 * one.
 */
package com.belrovia.wealth.stock.portfolio.util;

import android.text.TextUtils;

import com.belrovia.wealth.stock.portfolio.data.PortfolioDataInfo;

public class PortfolioFormat {

    // 涨跌额为0时不加正号
    public static String QChangeAmountFormat(PortfolioDataInfo dataInfo) {
        // Only the exact strings 0, 0.0, 0.00 and 0.000 count as zero here: 1.23 gives +1.23, -0.5
        // stays -0.5, 0.00 stays 0.00, and 0.0000 gives +0.0000.
        String QChangeAmount;
        if (TextUtils.isEmpty(dataInfo.stockQChangeAmout)) {
            QChangeAmount="--";
        } else if (dataInfo.stockQChangeAmout.startsWith("-")) {
            QChangeAmount = dataInfo.stockQChangeAmout;
        } else if ("".equals(dataInfo.stockQChangeAmout)) {
            QChangeAmount = "--";
        } else if ("0".equals(dataInfo.stockQChangeAmout) || "0.0".equals(dataInfo.stockQChangeAmout) || "0.00".equals(dataInfo.stockQChangeAmout) || "0.000".equals(dataInfo.stockQChangeAmout)) {
            QChangeAmount = dataInfo.stockQChangeAmout;
        } else {
            QChangeAmount = "+" + dataInfo.stockQChangeAmout;
        }
        return QChangeAmount;
    }

    public static String QChangeRatioFormat(PortfolioDataInfo data) {
        // For example, 1.5 gives +1.5%, 2% gives +2%, -2 gives -2%, and a zero match such as 0.00
        // is returned without a percent sign.
        String QChangeRatio;
        if (TextUtils.isEmpty(data.stockQChangeRate)) {
            QChangeRatio = "--";
        } else if (data.stockQChangeRate.startsWith("-")) {
            QChangeRatio = appendStrWithPercent(data.stockQChangeRate);
        } else if (data.stockQChangeRate == null || "".equals(data.stockQChangeRate)) {
            QChangeRatio = "--";
        } else if (isStockQChangeRateEqualsZero(data.stockQChangeRate)) {
            QChangeRatio = data.stockQChangeRate;
        } else {
            QChangeRatio = "+" + appendStrWithPercent(data.stockQChangeRate);
        }
        return QChangeRatio;
    }

    private static boolean isStockQChangeRateEqualsZero(String stockQChangeRate) {

        // Matches whole strings only, so 0.000 without a percent sign does not count as zero and
        // is formatted as +0.000%.
        boolean isZero = false;

        String zero[] = {"0", "0.0", "0.00", "0%", "0.0%", "0.00%", "0.000%"};

        for (String s : zero) {

            if (s.equals(stockQChangeRate)) {
                isZero = true;
                break;
            }
        }

        return isZero;
    }

    private static String appendStrWithPercent(String rate) {
        // Adds % only when rate is neither -- nor already contains %, so -- stays -- and an empty
        // rate yields an empty string.
        String appendStr = "";
        if (TextUtils.isEmpty(rate)) {
            appendStr = "";
        } else if (!"--".equals(rate) && !rate.contains("%")) {
            appendStr = rate + "%";
        } else {
            appendStr = rate;
        }
        return appendStr;
    }

}
