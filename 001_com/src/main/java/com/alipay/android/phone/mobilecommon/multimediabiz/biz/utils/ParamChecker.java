package com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils;

/**
 * Marks a parameter as used on purpose, for the PMD source checker, where a method keeps a
 * parameter its callers pass but has no use for it.
 */
public class ParamChecker {
    private ParamChecker() {
    }

    /** Does nothing. */
    public static void pmdCheck(Object param) {
    }
}
