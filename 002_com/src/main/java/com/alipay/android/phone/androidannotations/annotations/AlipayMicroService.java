package com.alipay.android.phone.androidannotations.annotations;

/**
 * 支付宝微服务 指定当前类为微服务实现类
 */
public @interface AlipayMicroService {
}
