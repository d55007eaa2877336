/*
 * Formats chart labels with a two-decimal default price pattern and volume labels in 手, 万手 or 亿手.
 * Both volume methods divide the raw value by 100 first and then apply the same strict thresholds,
 * so the unit and the scaled value pick the same range.
 */
package com.belrovia.wealth.financechart.formatter;

import android.text.TextUtils;

import com.belrovia.wealth.financechart.util.KLineUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class HuShenFormatter extends Formatter {

    @Override
    public String getRegion1MarketNum(float data) {
        DecimalFormat decimalFormat = new DecimalFormat(getPrecise());//格式化设置
        return decimalFormat.format(data);
    }


    @Override
    public String getRegion2MarkUnit(String data) {
        // Unlike getRegion2MarkValue, the text "null" is not rejected here and still gets a unit.
        if (data == null || "".equals(data)) {
            return "";
        }

        float dataValue = KLineUtil.stringToFloat(data, 0f);
        String ret;
        // The division comes before the threshold test, so "1234567" becomes 12345.67 and is
        // labelled 万手.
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
        // Same trace as the unit method: "1234567" becomes 12345.67, then 1.234567, and prints
        // "1.23".
        dataValue = dataValue / 100;
        if (dataValue > 10000 && dataValue < 100000000) {
            dataValue = dataValue / 10000;
        } else if (dataValue > 100000000) {
            dataValue = dataValue / 100000000;
        }
        return df.format(dataValue);
    }


    @Override
    public String getRegion2MarketNum(float data) {
        // This uses a fixed two decimals regardless of setPrecise.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");//格式化设置
        return decimalFormat.format(data);
    }

    @Override
    protected String getDefaultPrecise() {
        return "#0.00";
    }
}
