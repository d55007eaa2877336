/*
 * RPC task for RpcRunner: execute ignores its arguments, gets a TradeProfile proxy from RpcUtil
 * and returns whatever queryTradeData yields; MainActivity.onCreate runs it.
 */
package com.belrovia.wealth.stock;

import com.alipay.finscbff.trade.profile.TradeProfile;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;

public class MainActivity$QueryConfigRunnable implements RpcRunnable {
        public Object execute(Object... args) {
            TradeProfile profile = RpcUtil.getRpcProxy(TradeProfile.class);

            return profile.queryTradeData();
        }
    }
