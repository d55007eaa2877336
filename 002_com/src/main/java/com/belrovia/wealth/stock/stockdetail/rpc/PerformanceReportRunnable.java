/*
 * Adapts queryPerformanceReport on SecuIndividualInformationV50Manager to the RpcRunnable
 * contract, with a PerformanceReportV50RequestPB in args[0].
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.stockv50.SecuIndividualInformationV50Manager;
import com.alipay.secuprod.biz.service.gw.stockv50.request.PerformanceReportV50RequestPB;

final class PerformanceReportRunnable implements RpcRunnable {
    private PerformanceReportRunnable() {
    }

    /**
     * Unused byte parameter; package classes construct through this because the no-arg constructor
     * is private.
     */
    PerformanceReportRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        PerformanceReportV50RequestPB requestPB = (PerformanceReportV50RequestPB) args[0];
        // The proxy is looked up on each execute, so no manager reference is stored between calls.
        SecuIndividualInformationV50Manager manager = 
                RpcUtil.getRpcProxy(SecuIndividualInformationV50Manager.class);

        return manager.queryPerformanceReport(requestPB);
    }
}
