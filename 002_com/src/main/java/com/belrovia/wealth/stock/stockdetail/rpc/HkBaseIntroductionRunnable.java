/*
 * Adapts SecuIndividualInformationV50Manager.queryHkBaseIntroduction to RpcRunnable, taking an
 * HkBaseIntroductionGWV50RequestPB from the first argument.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.stockv50.SecuIndividualInformationV50Manager;
import com.alipay.secuprod.biz.service.gw.stockv50.request.HkBaseIntroductionGWV50RequestPB;

final class HkBaseIntroductionRunnable implements RpcRunnable {
    private HkBaseIntroductionRunnable() {
    }

    /**
     * The byte parameter carries nothing; it exposes construction to the package while the no-arg
     * constructor stays private.
     */
    HkBaseIntroductionRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        // Casting first means a wrong argument type fails before any RPC proxy is obtained.
        HkBaseIntroductionGWV50RequestPB requestPB = (HkBaseIntroductionGWV50RequestPB)args[0];
        SecuIndividualInformationV50Manager manager = 
                RpcUtil.getRpcProxy(SecuIndividualInformationV50Manager.class);

        return manager.queryHkBaseIntroduction(requestPB);
    }
}
