/*
 * Declares the crowd-event query RPC: one call with no arguments, tagged with its operation type
 * plus login and signature checks, that returns an ArCrowdEventQueryResponse.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.giftprod.biz.ar.crowd.rpc.model.ArCrowdEventQueryResponse;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;

public interface ArCrowdEventService {
    /**
     * Boolean.TRUE unboxes to true, so this constant always holds String.class.
     */
    public static final Class<?> sInjector = begin$sInjector();

    static Class<?> begin$sInjector() {
        return (Boolean.TRUE) ? String.class : ClassVerifier.class;
    }

    @CheckLogin
    @OperationType("alipay.giftprod.biz.ar.crowd.eventQuery")
    @SignCheck
    public ArCrowdEventQueryResponse arCrowdEventQuery();

}
