package com.alipay.android.phone.mobilesdk.abtest;

/**
 * A/B测试组件
 * 
 */
public interface ABTestable {

}
