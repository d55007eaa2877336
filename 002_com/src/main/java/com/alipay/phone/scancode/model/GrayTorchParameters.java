/*
 * Carries one int torch value into GrayTorchModel.addValueParameters2.
 */
package com.alipay.phone.scancode.model;

public final class GrayTorchParameters extends ValueParameters {
    public int value;

    public GrayTorchParameters(int v) {
        value = v;
    }
}
