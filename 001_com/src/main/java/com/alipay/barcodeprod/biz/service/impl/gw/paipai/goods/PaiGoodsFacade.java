package com.alipay.barcodeprod.biz.service.impl.gw.paipai.goods;

import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * Gateway facade for buying a scanned goods code; reached through the RPC service's proxy.
 */
public interface PaiGoodsFacade {

    /**
     * Places the order for request.goodscode and returns the trade the cashier pays.
     */
    @OperationType("alipay.barcodeprod.paipai.goods.buy")
    public GoodsBuyRes buy(GoodsBuyReq request);
}
