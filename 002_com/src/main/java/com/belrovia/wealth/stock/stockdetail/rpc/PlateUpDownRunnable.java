/*
 * Calls QuotationManager.queryPlateQuotationUpDown through an RpcRunnable, using the
 * PlateQuotationUpDownRequest passed as args[0].
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.quotation.api.QuotationManager;
import com.alipay.secuprod.biz.service.gw.quotation.request.PlateQuotationUpDownRequest;

final class PlateUpDownRunnable implements RpcRunnable {
    private PlateUpDownRunnable() {
    }

    PlateUpDownRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        // The cast runs before the proxy lookup, so a bad argument fails without touching RpcUtil.
        PlateQuotationUpDownRequest requestPB = (PlateQuotationUpDownRequest)args[0];
        QuotationManager manager = 
                RpcUtil.getRpcProxy(QuotationManager.class);

        // The quotation reply is returned as a plain Object.
        return manager.queryPlateQuotationUpDown(requestPB);
    }
}
