/*
 * Carries one int gray sample into GrayValueModel.addValueParameters2.
 */
package com.alipay.phone.scancode.model;

public final class GrayValueParameters extends ValueParameters {
    public int value;

    public GrayValueParameters(int v) {
        this.value = v;
    }
}
