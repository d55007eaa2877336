/*
 * Turns price and volume values into chart label text. getRegion2MarkUnit and getRegion2MarkValue
 * share strict thresholds, so a scaled volume and its unit fall in the same range. The price
 * pattern can be replaced through setPrecise.
 */
package com.belrovia.wealth.financechart.formatter;

import android.text.TextUtils;

import com.belrovia.wealth.financechart.util.KLineUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * LOF formatter. Prices default to three decimals, and volume is labelled 手, 万手 or 亿手 by magnitude.
 */
public class LOFFormatter extends Formatter {

    @Override
    public String getRegion1MarketNum(float data) {
        // Uses getPrecise, so a pattern from setPrecise replaces the "#0.000" default.
        DecimalFormat decimalFormat = new DecimalFormat(getPrecise());//格式化设置
        return decimalFormat.format(data);
    }

    @Override
    public String getRegion2MarkUnit(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        // Any nonempty input, including the text "null", gets a unit matching the scaling in getRegion2MarkValue.
        float dataValue = KLineUtil.stringToFloat(data, 0f);
        // Exactly 10000 or 100000000 matches neither branch and is labelled 手.
        if (dataValue > 10000 && dataValue < 100000000) {
            return "万手";
        } else if (dataValue > 100000000) {
            return "亿手";
        }
        return "手";
    }

    @Override
    public String getRegion2MarkValue(String data) {
        if (TextUtils.isEmpty(data) || "null".equals(data)) {
            return "";
        }
        DecimalFormat df = new DecimalFormat("#0.##");
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
        // Keeps a dot as the decimal point even under a comma locale.
        decimalFormatSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(decimalFormatSymbols);
        float dataValue = KLineUtil.stringToFloat(data, 0f);
        // "123456789" becomes about 1.23 and prints "1.23" next to 亿手.
        if (dataValue > 10000 && dataValue < 100000000) {
            dataValue = dataValue / 10000;
        } else if (dataValue > 100000000) {
            dataValue = dataValue / 100000000;
        }
        return df.format(dataValue);
    }


    @Override
    public String getRegion2MarketNum(float data) {
        // This uses a fixed two decimals that setPrecise does not affect.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");//格式化设置
        return decimalFormat.format(data);
    }

    @Override
    protected String getDefaultPrecise() {
        return "#0.000";
    }
}
