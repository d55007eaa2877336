/*
 * Mutable holder for the current scan mode, which starts as MAIN.
 */
package com.alipay.mobile.scan.ui.ma;

public final class ScanModeHolder {
    public ScanMode mode;

    public ScanModeHolder() {
        this.mode = ScanMode.MAIN;
    }
}
