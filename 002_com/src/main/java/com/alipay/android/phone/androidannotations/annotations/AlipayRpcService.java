package com.alipay.android.phone.androidannotations.annotations;

/**
 * 支付宝微服务 指定当前类为RPC服务
 */
public @interface AlipayRpcService {
}
