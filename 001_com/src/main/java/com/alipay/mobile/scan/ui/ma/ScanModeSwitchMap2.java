/*
 * Maps each ScanMode ordinal to a case number (QR 1, BAR 2, MAIN 3) for switching on a mode. If a
 * constant is absent at run time, the NoSuchFieldError is swallowed and its entry stays 0.
 */
package com.alipay.mobile.scan.ui.ma;

public final class ScanModeSwitchMap2 {
    public static final int[] $SwitchMap$com$alipay$mobile$scan$ui$ma$ScanMode;

    static {
        $SwitchMap$com$alipay$mobile$scan$ui$ma$ScanMode = new int[ScanMode.values().length];
        try {
            $SwitchMap$com$alipay$mobile$scan$ui$ma$ScanMode[ScanMode.QR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alipay$mobile$scan$ui$ma$ScanMode[ScanMode.BAR.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$alipay$mobile$scan$ui$ma$ScanMode[ScanMode.MAIN.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
    }
}
