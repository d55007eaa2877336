/*
 * Extends the intraday formatter and changes only the volume labels. Values are scaled by 万 or 亿,
 * and the 股 suffix depends on the stock type passed to the constructor. Prices, the percentage
 * scale, time labels and the "#0.000" default all come from TimeSharingFormatter.
 */
package com.belrovia.wealth.financechart.formatter;

import android.text.TextUtils;

import com.belrovia.wealth.financechart.QuotationTypeUtil;
import com.belrovia.wealth.financechart.util.KLineUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

//分时成交量格式化类 hk
public class TimeSharingFormatterHK extends TimeSharingFormatter {
    /**
     * Set once by the constructor and read only by getRegion2MarkUnit.
     */
    private String mStockType = null;

    public TimeSharingFormatterHK(String stockType) {
        mStockType = stockType;
    }

    @Override
    public String getRegion2MarkUnit(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }

        float dataValue = KLineUtil.stringToFloat(data, 0f);
        String ret = "";
        if (dataValue > 10000 && dataValue < 100000000) {
            ret = "万";
        } else if (dataValue > 100000000) {
            ret = "亿";
        }

        // Index types get no 股, so an index volume of 10000 or less gets an empty unit, while a
        // scaled one gets just 万 or 亿.
        if (!QuotationTypeUtil.isIndex(mStockType)) {
            ret += "股";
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
        // Exactly 100000000 matches neither branch and prints unscaled, with 股 or an empty unit.
        if (dataValue > 10000 && dataValue < 100000000) {
            dataValue = dataValue / 10000;
        } else if (dataValue > 100000000) {
            dataValue = dataValue / 100000000;
        }
        return df.format(dataValue);
    }
}
