/*
 * Carries one crop width into ScanRectValueModel, which logs it as a behavior event.
 */
package com.alipay.phone.scancode.model;

/**
 * ScanRect parameters
 */
public final class ScanRectParameters extends ValueParameters {
    public int cropWidth;

    public ScanRectParameters(int cropWidth) {
        this.cropWidth = cropWidth;
    }
}
