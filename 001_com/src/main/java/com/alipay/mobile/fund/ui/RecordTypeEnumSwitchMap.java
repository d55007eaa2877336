/*
 * Fills, once when the class loads, a table that gives each RecordTypeEnum constant a fixed case
 * number from 1 to 6, so switch statements over record types can use it.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.RecordTypeEnum;

// Maps RecordTypeEnum ordinals to switch case labels.
final class RecordTypeEnumSwitchMap {
    /**
     * Sized from values(), so any slot not set below keeps the default 0.
     */
    static final int[] recordTypeSwitchMap = new int[RecordTypeEnum.values().length];
    public static final Class verifierClass;

    static {
        // Boolean.TRUE unboxes to true, so verifierClass is always String.class.
        Class cls = Boolean.TRUE ? String.class : ClassVerifier.class;
        verifierClass = cls;
        // Each assignment has its own NoSuchFieldError catch, so a constant missing from the
        // loaded enum leaves only its own slot at 0 and the remaining slots are still filled.
        try {
            recordTypeSwitchMap[RecordTypeEnum.PURCHASE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            recordTypeSwitchMap[RecordTypeEnum.REDEEM.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            recordTypeSwitchMap[RecordTypeEnum.PROFITS.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            recordTypeSwitchMap[RecordTypeEnum.FREEZE.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            recordTypeSwitchMap[RecordTypeEnum.CONSUME.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            recordTypeSwitchMap[RecordTypeEnum.ALL.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
    }
}
