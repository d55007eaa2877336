/*
 * Wraps queryUsBaseIntroduction on SecuIndividualInformationV50Manager as an RpcRunnable, sending
 * the UsBaseIntroductionV50RequestPB held in args[0].
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.stockv50.SecuIndividualInformationV50Manager;
import com.alipay.secuprod.biz.service.gw.stockv50.request.UsBaseIntroductionV50RequestPB;

final class UsBaseIntroductionRunnable implements RpcRunnable {
    private UsBaseIntroductionRunnable() {
    }

    /**
     * The byte argument is ignored; package code constructs through this overload because the
     * no-arg constructor is private.
     */
    UsBaseIntroductionRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        // A null first element passes the cast and reaches the query.
        UsBaseIntroductionV50RequestPB requestPB = (UsBaseIntroductionV50RequestPB) args[0];
        SecuIndividualInformationV50Manager manager = 
                RpcUtil.getRpcProxy(SecuIndividualInformationV50Manager.class);

        return manager.queryUsBaseIntroduction(requestPB);
    }
}
