/*
 * Formats fund chart labels. Axis prices become percentages, volumes are scaled into 手, 万手 or 亿手,
 * and timestamps become slash-separated dates. The unit and value methods use the same two
 * thresholds, so a unit shown beside its scaled volume matches it.
 */
package com.belrovia.wealth.financechart.formatter;

import android.text.TextUtils;

import com.belrovia.wealth.financechart.util.KLineUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;

public class FundFormatter extends Formatter {
    @Override
    public String getRegion1MarketNum(float data) {
        DecimalFormat decimalFormat = new DecimalFormat(getPrecise());//格式化设置
        // The value is multiplied by 100 before formatting, so with the default "#0.00" an input
        // of 0.0123 prints "1.23%".
        return decimalFormat.format(data * 100) + "%";
    }

    @Override
    public String getRegion2MarkUnit(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        float dataValue = KLineUtil.stringToFloat(data, 0f);
        String ret = "手";
        // The bounds are strict, so exactly 10000 or 100000000 matches neither branch and stays
        // plain 手.
        if (dataValue > 10000 && dataValue < 100000000) {
            ret = "万手";
        } else if (dataValue > 100000000) {
            ret = "亿手";
        }

        return ret;
    }

    @Override
    public String getRegion2MarkValue(String data) {
        if (TextUtils.isEmpty(data) || "null".equals(data)) {
            return "";
        }
        DecimalFormat df = new DecimalFormat("#0.##");
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
        // Forcing '.' keeps a dot as the decimal point even when the default locale uses a comma.
        decimalFormatSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(decimalFormatSymbols);
        float dataValue = KLineUtil.stringToFloat(data, 0f);
        // "2500000" becomes 250 and prints "250", because "#0.##" drops trailing zeros and keeps
        // at most two decimals.
        if (dataValue > 10000 && dataValue < 100000000) {
            dataValue = dataValue / 10000;
        } else if (dataValue > 100000000) {
            dataValue = dataValue / 100000000;
        }
        return df.format(dataValue);
    }


    @Override
    public String getRegion2MarketNum(float data) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");//格式化设置
        return decimalFormat.format(data);
    }

    public String getTimeLabel(String timestamp, boolean isDay) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        DecimalFormat df = new DecimalFormat("#00");
        // Read as epoch milliseconds, with 0 as the fallback handed to the parser.
        long time = KLineUtil.stringToLong(timestamp, 0l);
        Date date = new Date(time);
        if (isDay) {
            // The deprecated Date getters use the default time zone. getYear counts from 1900 and
            // getMonth from 0, hence the offsets, and "#00" pads one-digit fields, so month 3
            // prints "03".
            return df.format(date.getYear() + 1900) + "/" + df.format(date.getMonth() + 1) + "/" + df.format(date.getDate());
        } else {
            return df.format(date.getMonth() + 1) + "/" + df.format(date.getDate());
        }
    }

    @Override
    protected String getDefaultPrecise() {
        return "#0.00";
    }
}
