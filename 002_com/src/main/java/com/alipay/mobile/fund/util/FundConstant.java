/*
 * Shared formatting and business-code values for fund amounts.
 */
package com.alipay.mobile.fund.util;

import java.text.DecimalFormat;

public class FundConstant {
    /**
     * Groups thousands and always shows four decimals: 12345.6 formats as 12,345.6000, and 0 as
     * 0.0000.
     */
    public static final DecimalFormat amountFormat = new DecimalFormat("###,##0.0000");
    /**
     * Not final, so any code can reassign it.
     */
    public static String bizCode = "wealth";
}
