/*
 * fromKey maps two tool keys to QR and BAR; any other key, null included, gives MAIN.
 */
package com.alipay.mobile.scan.ui.ma;

public enum ScanMode {
    MAIN,
    QR,
    BAR;

    public static ScanMode fromKey(String key) {
        return "ui_tool_qr".equals(key) ? QR : "ui_tool_bar".equals(key) ? BAR : MAIN;
    }
}
