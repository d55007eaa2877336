/*
 * Runs queryShareholder on SecuIndividualInformationV50Manager inside an RpcRunnable, with an
 * HkShareholderGWV50RequestPB in args[0] as the request.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.stockv50.SecuIndividualInformationV50Manager;
import com.alipay.secuprod.biz.service.gw.stockv50.request.HkShareholderGWV50RequestPB;

final class HkShareholderRunnable implements RpcRunnable {
    private HkShareholderRunnable() {
    }

    HkShareholderRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        HkShareholderGWV50RequestPB requestPB = (HkShareholderGWV50RequestPB) args[0];
        // The fully qualified type names the same interface as the import, so this resolves to
        // that manager's proxy.
        com.alipay.secuprod.biz.service.gw.stockv50.SecuIndividualInformationV50Manager manager = 
                RpcUtil.getRpcProxy(SecuIndividualInformationV50Manager.class);

        // Returned unchanged; no null check or unwrapping happens here.
        return manager.queryShareholder(requestPB);
    }
}
