/*
 * Scan modes, each tied to a short string code used for lookup.
 */
package com.alipay.mobile.scan.ui;

import android.text.TextUtils;

public enum ScanType {

    SCAN_MA("MA"), SCAN_AR("AR"), SCAN_COUPON("COUPON");

    private String code;

    ScanType(String code) {
        this.code = code;
    }


    /**
     * Returns the type whose code equals the argument. An unknown or null code falls back to
     * SCAN_MA.
     */
    public static ScanType fromCode(String code) {
        
        ScanType[] scanTypes = values();
        
        for (ScanType scanType : scanTypes) {
            if (TextUtils.equals(scanType.code, code)) {
                return scanType;
            }
        }
        
        return SCAN_MA;
    }

    /**
     * Returns the same strings that were passed to the constructor; no constant reaches the final
     * return.
     */
    public final String getCode() {
        switch (this) {
        case SCAN_MA:
            return "MA";
        case SCAN_AR:
            return "AR";
        case SCAN_COUPON:
            return "COUPON";
        }
        return "MA";
    }
}
