/*
 * Serializable holder that pairs an untyped payment-result list with a server-time string.
 */
package com.alipay.mobileprod.biz.aapay.model.client;

import java.io.Serializable;
import java.util.List;

public class OrderResultList implements Serializable {
    public List payResult;
    public String serverTime;
}
