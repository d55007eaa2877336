/*
 * Mutable holder of two int values that only this class can construct.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

final class IntPair {
    int first;
    int second;

    private IntPair() {
    }
}
