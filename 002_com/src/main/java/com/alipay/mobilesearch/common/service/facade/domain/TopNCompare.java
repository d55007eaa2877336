/*
 * A memberless subclass of ToString that MenuInfo extends; it adds nothing to ToString.
 */
package com.alipay.mobilesearch.common.service.facade.domain;

public class TopNCompare extends ToString {
}
