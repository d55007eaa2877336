/*
 * Pairs the ant signature with the torch value GrayTorchModel held when the result was requested.
 */
package com.alipay.phone.scancode.model;

/**
 * Gray open torch model result.
 */
public final class GrayTorchResult extends ModelResult {
    public int value;

    public GrayTorchResult(long signature, int value) {
        super(signature);
        this.value = value;
    }
}
