/*
 * Pairs the ant signature with the truncated average gray value from GrayValueModel.
 */
package com.alipay.phone.scancode.model;

/**
 * Gray value model result.
 */
public final class GrayValueResult extends ModelResult {
    public int value;

    public GrayValueResult(long signature, int value) {
        super(signature);
        this.value = value;
    }
}
