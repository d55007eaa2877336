/*
 * Formats chart labels with a three-decimal default price pattern and volumes labelled 股, 万股 or
 * 亿股. The unit and value methods share the same strict thresholds, so a scaled volume and its unit
 * fall in the same range.
 */
package com.belrovia.wealth.financechart.formatter;

import android.text.TextUtils;

import com.belrovia.wealth.financechart.util.KLineUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class USFormatter extends Formatter {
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
        float dataValue = KLineUtil.stringToFloat(data, 0f);
        // Starting from 股 means any nonempty input gets a unit, including the text "null", which
        // the value method turns into "".
        String ret = "股";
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
        // Keeps a dot as the decimal point whatever the default locale uses.
        df.setDecimalFormatSymbols(decimalFormatSymbols);

        float dataValue = KLineUtil.stringToFloat(data, 0f);
        // "50000" becomes 5 and prints "5", while exactly 10000 is left unscaled.
        if (dataValue > 10000 && dataValue < 100000000) {
            dataValue = dataValue / 10000;
        } else if (dataValue > 100000000) {
            dataValue = dataValue / 100000000;
        }

        return df.format(dataValue);
    }


    @Override
    public String getRegion2MarketNum(float data) {
        // This uses a fixed two decimals that setPrecise does not change.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");//格式化设置
        return decimalFormat.format(data);
    }

    @Override
    protected String getDefaultPrecise() {
        return "#0.000";
    }
}
