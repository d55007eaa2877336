/*
 * Calls SharingInfoGwManager.genStockSharingUrl from an RpcRunnable, reading a PStockUrlRequest
 * from args[0].
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.cnspush.api.SharingInfoGwManager;
import com.alipay.secuprod.biz.service.gw.cnspush.request.PStockUrlRequest;

final class SharingUrlRunnable implements RpcRunnable {
    private SharingUrlRunnable() {
    }

    /**
     * The byte value is never read; it only reaches the private constructor.
     */
    SharingUrlRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        PStockUrlRequest requestPB = (PStockUrlRequest) args[0];
        SharingInfoGwManager manager = 
                RpcUtil.getRpcProxy(SharingInfoGwManager.class);

        // The gateway's result comes back unchanged as an Object.
        return manager.genStockSharingUrl(requestPB);
    }
}
