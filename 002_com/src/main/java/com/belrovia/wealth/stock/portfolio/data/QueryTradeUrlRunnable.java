/*
 * Blocking call used by TradeProfileRpc.doQueryTradeUrlRpc. It ignores its arguments and returns
 * the trade URL response from the TradeProfile proxy.
 */
package com.belrovia.wealth.stock.portfolio.data;

import com.alipay.finscbff.trade.profile.TradeProfile;
import com.alipay.finscbff.trade.profile.TradeUrlResponsePB;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;

class QueryTradeUrlRunnable implements RpcRunnable<TradeUrlResponsePB> {
    @Override
    public TradeUrlResponsePB execute(Object... args) {
        return RpcUtil.getRpcProxy(TradeProfile.class).queryTradeUrl();
    }
}
