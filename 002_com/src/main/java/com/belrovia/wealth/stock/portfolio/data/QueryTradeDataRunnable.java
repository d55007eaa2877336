/*
 * Blocking call used by TradeProfileRpc.doQueryTradeDataRpc. It ignores its arguments and returns
 * the trade data response from the TradeProfile proxy.
 */
package com.belrovia.wealth.stock.portfolio.data;

import com.alipay.finscbff.trade.profile.PortfolioTradeResponsePB;
import com.alipay.finscbff.trade.profile.TradeProfile;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;

class QueryTradeDataRunnable implements RpcRunnable<PortfolioTradeResponsePB> {
    @Override
    public PortfolioTradeResponsePB execute(Object... args) {
        return RpcUtil.getRpcProxy(TradeProfile.class).queryTradeData();
    }
}
