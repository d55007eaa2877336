package com.alipay.mobile.framework.service.ext.annotation;

/**
 * 放在mrpc和mcs方法上以标记该方法可重试
 * 
 *
 */
public @interface Retryable {
}
