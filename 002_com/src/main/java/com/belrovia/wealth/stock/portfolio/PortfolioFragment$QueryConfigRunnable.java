/*
 * Makes one remote call, queryTradeData, through the RPC proxy for TradeProfile and returns its
 * trade data response; any arguments passed to execute are ignored.
 */
package com.belrovia.wealth.stock.portfolio;

import com.alipay.finscbff.trade.profile.PortfolioTradeResponsePB;
import com.alipay.finscbff.trade.profile.TradeProfile;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;

public class PortfolioFragment$QueryConfigRunnable implements RpcRunnable<PortfolioTradeResponsePB> {

    public PortfolioTradeResponsePB execute(Object... objs) {
        return RpcUtil.getRpcProxy(TradeProfile.class).queryTradeData();
    }
}
