/*
 * Formats chart labels with a three-decimal default price pattern and volumes scaled by 万 or 亿.
 * The stock type given to the constructor decides whether the volume unit carries 股. The value
 * method applies the same thresholds, so a scaled number and its prefix agree.
 */
package com.belrovia.wealth.financechart.formatter;

import android.text.TextUtils;

import com.belrovia.wealth.financechart.QuotationTypeUtil;
import com.belrovia.wealth.financechart.util.KLineUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class HKFormatter extends Formatter {
    /**
     * Set once by the constructor and read only by getRegion2MarkUnit.
     */
    private String mStockType = null;

    public HKFormatter(String stocktype) {
        mStockType = stocktype;
    }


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
        String ret = "";
        if (dataValue > 10000 && dataValue < 100000000) {
            ret = "万";
        } else if (dataValue > 100000000) {
            ret = "亿";
        }

        // When QuotationTypeUtil.isIndex accepts the type, the suffix is skipped, so a volume of
        // 10000 or less gets an empty unit. A non-index "250000000" gets "亿股".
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
        // Keeps a dot as the decimal point whatever the default locale's separator is.
        df.setDecimalFormatSymbols(decimalFormatSymbols);

        float dataValue = KLineUtil.stringToFloat(data, 0f);
        // The thresholds match getRegion2MarkUnit, so "250000000" prints "2.5" beside its 亿 unit.
        if (dataValue > 10000 && dataValue < 100000000) {
            dataValue = dataValue / 10000;
        } else if (dataValue > 100000000) {
            dataValue = dataValue / 100000000;
        }
        return df.format(dataValue);
    }

    @Override
    public String getRegion2MarketNum(float data) {
        // This uses a fixed two decimals, unaffected by setPrecise.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");//格式化设置
        return decimalFormat.format(data);
    }

    @Override
    protected String getDefaultPrecise() {
        return "#0.000";

    }
}
