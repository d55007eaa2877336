package com.alipay.mobile.payee.util.annotation;

/**
 * Denotes that the annotated element represents a pixel dimension
 */
public @interface Px {
}
