/*
 * Pairs a model path with a business type; both are null by default.
 */
package com.alipay.android.phone.falcon.arplatform;

public class FalconARTarget {
    public String path = null;
    public String bizType = null;           //业务类型
}
