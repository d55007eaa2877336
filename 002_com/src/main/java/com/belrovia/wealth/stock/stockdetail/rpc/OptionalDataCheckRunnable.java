/*
 * Runs UserBrokerManager.checkOptionalData as an RpcRunnable, taking a
 * ProdOptionalDataCheckRequest from the first argument and returning the reply.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.asset.api.UserBrokerManager;
import com.alipay.secuprod.biz.service.gw.asset.request.v2.ProdOptionalDataCheckRequest;

final class OptionalDataCheckRunnable implements RpcRunnable {
    private OptionalDataCheckRunnable() {
    }

    /**
     * Forwards to the private constructor; the byte exists only to distinguish the signature.
     */
    OptionalDataCheckRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        // A first argument of any other type throws ClassCastException here.
        ProdOptionalDataCheckRequest requestPB = (ProdOptionalDataCheckRequest) args[0];
        UserBrokerManager manager = 
                RpcUtil.getRpcProxy(UserBrokerManager.class);

        return manager.checkOptionalData(requestPB);
    }
}
