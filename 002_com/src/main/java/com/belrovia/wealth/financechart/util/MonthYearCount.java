/*
 * Interval lengths counted in months: 1 to 11 for monthly steps and 12 per year for yearly steps,
 * so INTERVAL_3_YEAR is 36.
 */
package com.belrovia.wealth.financechart.util;

/**
 * The fields are static but not final, so a change made anywhere is seen by every user.
 */
public class MonthYearCount {
    //月
    public static int INTERVAL_1_MONTH = 1;
    public static int INTERVAL_2_MONTH = 2;
    public static int INTERVAL_3_MONTH = 3;
    public static int INTERVAL_4_MONTH = 4;

    public static int INTERVAL_5_MONTH = 5;
    public static int INTERVAL_6_MONTH = 6;
    public static int INTERVAL_7_MONTH = 7;

    public static int INTERVAL_8_MONTH = 8;
    public static int INTERVAL_9_MONTH = 9;
    public static int INTERVAL_10_MONTH = 10;
    public static int INTERVAL_11_MONTH = 11;

    //年
    public static int INTERVAL_1_YEAR = 12;
    public static int INTERVAL_2_YEAR = 24;
    public static int INTERVAL_3_YEAR = 36;
    public static int INTERVAL_4_YEAR = 48;
}
