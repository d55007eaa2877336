package com.alipay.mwealthprod.common.service.facade.util;

/**
 * ToString.java
 *
 */
public class ToString {
}
