/*
 * Static string keys for business extension parameters. Each field's value equals its own name, so
 * callers can use the fields as map keys.
 */
package com.alipay.android.phone.falcon.manager;

/**
 * 业务扩展参数
 */
public class BizExtendParams {

    public BizExtendParams() {
    }

    // 对外字段定义：
    public static String producer            = "producer";
    public static String deviceInfo          = "deviceInfo";
    public static String softWareVersion     = "softWareVersion";
    public static String lastModifiedTime    = "lastModifiedTime";
}
