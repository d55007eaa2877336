package com.alipay.mobile.common.misc;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Formats amounts of money for display: thousands separated by commas, two decimals
 * (1234.5 becomes "1,234.50").
 */
public class MoneyUtil {
    private static final String PATTERN = "#,##0.00";

    public static String formatMoney(String amount) {
        if (amount == null || amount.trim().length() == 0) {
            return amount;
        }
        try {
            return new DecimalFormat(PATTERN).format(new BigDecimal(amount.trim().replace(",", "")));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static String formatMoney(double amount) {
        return new DecimalFormat(PATTERN).format(amount);
    }

    public static String formatMoney(Double amount) {
        return amount == null ? null : formatMoney(amount.doubleValue());
    }

    /**
     * The amount as formatMoney gives it, followed by the yuan unit ("1,234.50元").
     */
    public static String moneyWithUnit(String amount) {
        return formatMoney(amount) + "元";
    }
}
