/*
 * Turns a count into short display text. Counts up to 1000 stay plain digits. Larger counts are
 * divided down and suffixed with the action_num_unit string, and the action_num_unit_int resource
 * picks the divisor.
 */
package com.alipay.mobile.cardbiz.lifecard;

import android.content.Context;

import com.alipay.mobile.cardbiz.R;

public final class CountFormatter {

    /**
     * Below productIntegerCount the plain digits are returned. Otherwise the count is divided by
     * unit and then by ten, which keeps one truncated decimal and drops it when it is zero.
     */
    private static String formatWithUnit(int productIntegerCount, int unit,
                                              int resultIntegerCount, Context context) {
        String result;
        if (resultIntegerCount >= productIntegerCount) {
            int integerCount = resultIntegerCount / unit;
            int tenthOfunit = 10;
            // Example with unit 1000: 12345 becomes 12, shown as 1.2 plus the unit, while 20000
            // becomes 20, shown as 2.
            if (integerCount % tenthOfunit == 0) {
                result = String.valueOf(integerCount / tenthOfunit)
                        + context.getResources().getString(R.string.action_num_unit);
            } else {
                float floatCount = integerCount;
                result = String.valueOf(floatCount / tenthOfunit)
                        + context.getResources().getString(R.string.action_num_unit);
            }
        } else {
            result = String.valueOf(resultIntegerCount);
        }
        return result;
    }

    public static String formatCount(int count, Context context) {
        String result;
        if (count > 1000) {
            int unitInt = context.getResources().getInteger(R.integer.action_num_unit_int);
            if (unitInt == 1000) {
                result = formatWithUnit(10000, unitInt, count, context);
            } else {
                // Any other resource value divides by 100 and then by ten, so 1550 becomes 15 and
                // then 1.5 plus the unit; since count is above 1000, the threshold is always met
                // here.
                result = formatWithUnit(1000, 100, count, context);
            }
        } else {
            result = String.valueOf(count);
        }
        return result;
    }
}
