/*
 * Formats intraday chart labels. It extends FundFormatter but replaces most of its behaviour:
 * left-axis prices are plain numbers, a separate method gives the percentage scale, volumes use 股
 * units and time labels pass through unchanged. getRegion2MarketNum is still inherited.
 */
package com.belrovia.wealth.financechart.formatter;

import android.text.TextUtils;

import com.belrovia.wealth.financechart.util.KLineUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class TimeSharingFormatter extends FundFormatter {
    @Override
    public String getRegion1MarketNum(float data) {
        // Unlike FundFormatter, there is no multiplication by 100 and no percent sign here.
        DecimalFormat decimalFormat = new DecimalFormat(getPrecise());//格式化设置
        return decimalFormat.format(data);
    }

    //右侧百分比刻度
    public String getRegion1MarketNumRight(float data) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");//格式化设置
        // This ignores setPrecise, so 0.0345 prints "3.45%".
        return decimalFormat.format(data * 100) + "%";
    }

    @Override
    public String getRegion2MarkUnit(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        float dataValue = KLineUtil.stringToFloat(data, 0f);
        String ret = "股";
        // The bounds are strict, so 10000 stays 股 and 10001 becomes 万股.
        if (dataValue > 10000 && dataValue < 100000000) {
            ret = "万股";
        } else if (dataValue > 100000000) {
            ret = "亿股";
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
        decimalFormatSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(decimalFormatSymbols);
        float dataValue = KLineUtil.stringToFloat(data, 0f);
        // The thresholds match the unit method, so "50000" prints "5" beside 万股.
        if (dataValue > 10000 && dataValue < 100000000) {
            dataValue = dataValue / 10000;
        } else if (dataValue > 100000000) {
            dataValue = dataValue / 100000000;
        }
        return df.format(dataValue);
    }

    @Override
    public String getTimeLabel(String timestamp, boolean isDay) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        // Nonempty timestamps come back exactly as given, with no parsing or date handling.
        return timestamp;
    }

    @Override
    protected String getDefaultPrecise() {
        return "#0.000";
    }
}
