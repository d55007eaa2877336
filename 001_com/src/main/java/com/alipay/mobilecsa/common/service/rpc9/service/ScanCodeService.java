/*
 * Declares one remote call that takes a CreateOrderRequest and returns a CreateOrderResponse with
 * success, desc, resultCode, tradeNo and a data map. The method carries the CheckLogin and
 * SignCheck annotations and an OperationType naming the gateway operation. The sInjector constant
 * is set once, from begin$sInjector, when the interface is initialized.
 */
package com.alipay.mobilecsa.common.service.rpc9.service;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilecsa.common.service.rpc9.request.CreateOrderRequest;
import com.alipay.mobilecsa.common.service.rpc9.response.CreateOrderResponse;

public interface ScanCodeService {
    Class sInjector = begin$sInjector();

    // Always yields String.class; the other branch only references ClassVerifier
    static Class begin$sInjector() {
        Class c;
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    @CheckLogin
    @OperationType("alipay.mobilecsa.createAlipayOrder")
    @SignCheck
    CreateOrderResponse createAlipayOrder(CreateOrderRequest orderRequest);
}
