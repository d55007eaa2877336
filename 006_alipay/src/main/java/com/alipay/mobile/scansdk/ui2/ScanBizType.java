package com.alipay.mobile.scansdk.ui2;

/**
 * Biz types of the scan tabs.
 */
public class ScanBizType {

    /**
     * The biz type of the code (MA) tab.
     */
    public static String getCodeBizType() {
        return ScanType2.MA.getValue();
    }
}
