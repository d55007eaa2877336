/*
 * A memberless base class that the domain and request classes here extend.
 */
package com.alipay.mobilesearch.common.service.facade.domain;

public class ToString {
}
