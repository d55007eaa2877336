package com.alipay.giftprod.biz.ar.crowd.rpc.service;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.giftprod.biz.ar.crowd.rpc.model.ArCrowdEventQueryResponse;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;

/**
 * For AR Crowd Event
 */
public interface ArCrowdEventService {

    /**
     * Interface fields are implicitly public static final, so this runs once, when the interface
     * is initialized.
     */
    Class sInjector = begin$sInjector();

    // Always resolves to String.class; the ClassVerifier branch only keeps the class referenced
    static Class begin$sInjector() {
        Class c;
        // Boolean.TRUE is not a compile-time constant, so javac keeps the else branch that a
        // literal true would drop.
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    /**
     * Crowd event query
     * @return
     */
    @OperationType("alipay.giftprod.biz.ar.crowd.eventQuery")
    @SignCheck
    @CheckLogin
    public ArCrowdEventQueryResponse arCrowdEventQuery();
}
