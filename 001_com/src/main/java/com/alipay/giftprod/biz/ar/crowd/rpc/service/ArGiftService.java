/*
 * Declares four RPC operations for the AR crowd gift feature: a home query, an available-gift
 * list, a single-gift lookup and a scan query. Each operation is bound by @OperationType to its
 * own operation name and carries @SignCheck and @CheckLogin. Each takes its own request model and
 * returns the matching response model. The interface imposes no call order.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.service;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.giftprod.biz.ar.crowd.rpc.model.AvailableQueryRequest;
import com.alipay.giftprod.biz.ar.crowd.rpc.model.AvailableQueryResponse;
import com.alipay.giftprod.biz.ar.crowd.rpc.model.HomeQueryRequest;
import com.alipay.giftprod.biz.ar.crowd.rpc.model.HomeQueryResponse;
import com.alipay.giftprod.biz.ar.crowd.rpc.model.ScanQueryRequest;
import com.alipay.giftprod.biz.ar.crowd.rpc.model.ScanQueryResponse;
import com.alipay.giftprod.biz.ar.crowd.rpc.model.SingleQueryRequest;
import com.alipay.giftprod.biz.ar.crowd.rpc.model.SingleQueryResponse;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;

/**
 * For AR Crowd Gift
 */
public interface ArGiftService {

    /**
     * As an interface field this is implicitly public static final, so it is set once, when the
     * interface is initialized, to whatever begin$sInjector returns.
     */
    Class sInjector = begin$sInjector();

    // Always resolves to String.class; the ClassVerifier branch only keeps the class referenced
    static Class begin$sInjector() {
        Class c;
        // Boolean.TRUE is a field rather than a compile-time constant, so javac keeps both
        // branches even though unboxing makes this test true at runtime.
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    /**
     * Home page query
     * @return
     */
    @OperationType("alipay.giftprod.biz.ar.crowd.homeQuery")
    @SignCheck
    @CheckLogin
    public HomeQueryResponse queryHomeGift(HomeQueryRequest request);

    /**
     * Available gift list query
     * @return
     */
    @OperationType("alipay.giftprod.biz.ar.crowd.availableQuery")
    @SignCheck
    @CheckLogin
    public AvailableQueryResponse queryAvailableGift(AvailableQueryRequest request);

    /**
     * Single gift info query
     * @return
     */
    @OperationType("alipay.giftprod.biz.ar.crowd.singleQuery")
    @SignCheck
    @CheckLogin
    public SingleQueryResponse querySingleGift(SingleQueryRequest request);

    /**
     * scan query.
     * @param request
     * @return
     */
    @OperationType("alipay.giftprod.biz.ar.crowd.scanQuery")
    @SignCheck
    @CheckLogin
    public ScanQueryResponse scanQuery(ScanQueryRequest request);
}
