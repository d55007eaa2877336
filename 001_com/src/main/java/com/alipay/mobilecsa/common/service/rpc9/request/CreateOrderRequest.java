/*
 * Carries the order-creation call's fields as public strings, including costs held as text and a
 * sign value, for ScanCodeService.createAlipayOrder to send; it implements Serializable.
 */
package com.alipay.mobilecsa.common.service.rpc9.request;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class CreateOrderRequest implements Serializable {
    public String mobileNo;

    public String shopId;

    public String partnerId;

    public String totalCost;

    public String noDiscountCost;

    public String clientId;

    public String clientIp;

    public String clientMac;

    public String productCode;

    public String sign;

    public CreateOrderRequest() {
        // Never runs; only keeps a reference to ClassVerifier in the bytecode
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
