package com.belrovia.wealth.financechart.formatter;

import android.text.TextUtils;

import com.belrovia.wealth.financechart.util.KLineUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Intraday formatter whose volume unit is 手, 万手 or 亿手 by magnitude, with two-decimal prices
 * by default.
 */
public class TimeSharingFormatterETFLOF extends TimeSharingFormatter {

    @Override
    public String getRegion1MarketNum(float data) {
        DecimalFormat decimalFormat = new DecimalFormat(getPrecise());//格式化设置
        return decimalFormat.format(data);
    }

    @Override
    public String getRegion2MarkUnit(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        // Every nonempty input, including "null", gets 手, prefixed with 万 or 亿 to match the
        // scaling applied in getRegion2MarkValue.
        float dataValue = KLineUtil.stringToFloat(data, 0f);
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
        decimalFormatSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(decimalFormatSymbols);

        float dataValue = KLineUtil.stringToFloat(data, 0f);
        // 123456 prints as 12.35. Exactly 10000 or 100000000 is left as is.
        if (dataValue > 10000 && dataValue < 100000000) {
            dataValue = dataValue / 10000;
        } else if (dataValue > 100000000) {
            dataValue = dataValue / 100000000;
        }
        return df.format(dataValue);
    }


    @Override
    protected String getDefaultPrecise() {
        // Two decimals here, whereas ETFFormatter and LOFFormatter default to three.
        return "#0.00";
    }
}
