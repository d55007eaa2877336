/*
 * Extends the intraday formatter with the same divide-by-100 volume handling that HuShenFormatter
 * uses. Labels are in 手, 万手 or 亿手, and the default price pattern has two decimals instead of the
 * parent's three.
 */
package com.belrovia.wealth.financechart.formatter;

import android.text.TextUtils;

import com.belrovia.wealth.financechart.util.KLineUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class TimeSharingFormatterHS extends TimeSharingFormatter {
    @Override
    public String getRegion1MarketNum(float data) {
        DecimalFormat decimalFormat = new DecimalFormat(getPrecise());//格式化设置
        return decimalFormat.format(data);
    }

    @Override
    public String getRegion2MarkUnit(String data) {
        // The text "null" passes this check and still gets a unit, unlike in getRegion2MarkValue.
        if (data == null || "".equals(data)) {
            return "";
        }

        float dataValue = KLineUtil.stringToFloat(data, 0f);
        String ret;
        // Dividing before the threshold test means "50000000" becomes 500000 and is labelled 万手.
        dataValue = dataValue / 100;

        ret = "";
        if (dataValue > 10000 && dataValue < 100000000) {
            ret = "万";
        } else if (dataValue > 100000000) {
            ret = "亿";
        }
        ret += "手";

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
        // Same trace: "50000000" becomes 500000, then 50, and prints "50".
        dataValue = dataValue / 100;
        if (dataValue > 10000 && dataValue < 100000000) {
            dataValue = dataValue / 10000;
        } else if (dataValue > 100000000) {
            dataValue = dataValue / 100000000;
        }
        return df.format(dataValue);
    }



    @Override
    protected String getDefaultPrecise() {
        // Overrides the "#0.000" default inherited from TimeSharingFormatter.
        return "#0.00";
    }
}
