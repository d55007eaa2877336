package com.alipay.android.phone.scancode.export.camera;

import android.text.TextUtils;

/**
 * The scan types the camera handler can be set to, keyed by the code the scan service takes.
 */
public enum ScanType {

    SCAN_MA("MA"), SCAN_AR("AR"), SCAN_ENTITY_AND_ITEM("ENTITY_AND_ITEM"), SCAN_TRANSLATE("translate");

    private String code;

    ScanType(String code) {
        this.code = code;
    }

    /**
     * Unknown or null codes fall back to SCAN_MA.
     */
    public static ScanType getType(String code) {
        for (ScanType scanType : values()) {
            if (TextUtils.equals(scanType.code, code)) {
                return scanType;
            }
        }
        return SCAN_MA;
    }

    public String getCode() {
        return code;
    }
}
