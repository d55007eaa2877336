/*
 * Annotation with a required int unit, meant to hold DP, PX or SP.
 */
package com.alipay.mobile.payee.util.annotation;

public @interface Dimension {
    int DP = 0, PX = 1, SP = 2;

    int unit();

    public @interface Unit {
    }
}
