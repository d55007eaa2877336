/*
 * Wraps queryIntroductionV51 on SecuIndividualInformationV51Manager as an RpcRunnable; unlike the
 * neighbouring introduction runnables it targets the stockv51 gateway package.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.stockv51.SecuIndividualInformationV51Manager;
import com.alipay.secuprod.biz.service.gw.stockv51.request.IntroV51RequestPB;

final class IntroV51Runnable implements RpcRunnable {
    private IntroV51Runnable() {
    }

    /**
     * The byte value is discarded; this constructor just forwards to the private one.
     */
    IntroV51Runnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        // Only args[0] is consulted.
        IntroV51RequestPB requestPB = (IntroV51RequestPB) args[0];
        SecuIndividualInformationV51Manager manager = 
                RpcUtil.getRpcProxy(SecuIndividualInformationV51Manager.class);

        return manager.queryIntroductionV51(requestPB);
    }
}
