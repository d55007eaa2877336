package com.alipay.android.app.statistic.constants;

/**
 * Constants of the cashier statistics. A log field container's key is the first tag prefix and
 * the first tag suffix joined by "-".
 */
public class StatisticConstants {
    public static final String[] TAG_PREFIXES = {"msp"};
    public static final String[] TAG_SUFFIXES = {"stat"};
}
