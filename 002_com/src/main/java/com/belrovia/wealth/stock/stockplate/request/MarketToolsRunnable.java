/*
 * Calls StockToolsManager.getMarketTools with the first argument cast to MidPageCardRequestPB, the
 * type ToolBoxRequest builds; any other argument type fails the cast with a ClassCastException.
 */
package com.belrovia.wealth.stock.stockplate.request;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.market.request.MidPageCardRequestPB;
import com.alipay.secuprod.biz.service.gw.stock.api.StockToolsManager;

final class MarketToolsRunnable implements RpcRunnable<Object> {
  public final Object execute(Object[] args) {
    MidPageCardRequestPB request = (MidPageCardRequestPB)args[0];
    return RpcUtil.getRpcProxy(StockToolsManager.class).getMarketTools(request);
  }
}
