/*
 * Holds two upper-case device manufacturer names as shared string constants.
 */
package com.alipay.mobile.commonbiz.permissions;

public class Constant {

    /**
     * 设备为Vivo
     */
    public static final String MANUFACTURER_VIVO = "VIVO";
    /**
     * 设备为HUAWEI
     */
    public static final String MANUFACTURER_HUAWEI = "HUAWEI";
}
