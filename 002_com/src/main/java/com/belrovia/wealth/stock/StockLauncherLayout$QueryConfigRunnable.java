/*
 * Issues the TradeProfile queryTradeData call through an RPC proxy and returns its response
 * unchanged, ignoring any arguments passed to execute.
 */
package com.belrovia.wealth.stock;

import com.alipay.finscbff.trade.profile.TradeProfile;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;

public class StockLauncherLayout$QueryConfigRunnable
  implements RpcRunnable
{
  public Object execute(Object[] paramArrayOfObject)
  {
    return RpcUtil.getRpcProxy(TradeProfile.class).queryTradeData();
  }
}
