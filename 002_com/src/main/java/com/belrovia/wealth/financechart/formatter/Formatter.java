/*
 * Holds the number pattern that subclasses pass to DecimalFormat and declares the four chart-label
 * hooks that each subclass fills in. A pattern set through setPrecise wins over the subclass
 * default from getDefaultPrecise. The static helpers build such patterns from a digit count or
 * from a sample value string.
 */
package com.belrovia.wealth.financechart.formatter;

import android.text.TextUtils;

public abstract class Formatter {
    private String mPrecise;

    public Formatter() {
        mPrecise = null;
    }

    /**
     * 设置显示精度，如果精度为空，会走默认的显示逻辑。
     */
    public void setPrecise(String prec) {
        // Empty input is ignored, so a set pattern can be replaced but never cleared back to the
        // default.
        if (!TextUtils.isEmpty(prec)) {
            mPrecise = prec;
        }
    }

    public final String getPrecise() {
        String format;
        if (!TextUtils.isEmpty(mPrecise)) {
            format = mPrecise;
        } else {
            format = getDefaultPrecise();
        }
        return format;
    }

    /**
     * 根据小数位数生成格式化模板，位数为负时返回 #0.00。
     *
     * @param how_long 小数位数
     * @return 格式化模板
     */
    public static String getPreciseFromStr(int how_long) {
        if (how_long < 0) {
            return "#0.00";
        } else {
            String result = "";
            // Appends one zero per decimal place, so 3 gives "#0.000".
            for (int i = 0; i < how_long; i++) {
                result = result + "0";
            }
            return "#0." + result;
        }
    }

    /**
     * 根据数值字符串的小数位数生成格式化模板，如9.1234返回#0.0000；
     * 为空或不含小数点时返回null。
     *
     * @param digits 数值字符串，如9.1234
     * @return 格式化模板
     */
    public static String getPreciseFromStr(String digits) {
        if (TextUtils.isEmpty(digits)) {
            return null;
        }

        if (digits.contains(".")) {
            String result = "";
            // split takes a regex, so the dot is escaped. "9." yields a single segment and returns
            // "#0.", and "1.2.3" counts only "2", giving "#0.0".
            String[] split = digits.split("\\.");
            if (split.length > 1) {
                int length = split[1].length();
                for (int i = 0; i < length; i++) {
                    result += "0";
                }
            }
            return "#0." + result;
        }
        return null;
    }

    abstract protected String getDefaultPrecise();//实现具体子类的默认精度设置

    public abstract String getRegion1MarketNum(float data);  //1.数据格式化

    public abstract String getRegion2MarkUnit(String data);//2.单位设置

    public abstract String getRegion2MarkValue(String data);//3.按单位缩放后格式化数字

    public abstract String getRegion2MarketNum(float data);
}
