/*
 * Hands out RPC proxies for the fund bill-query, transfer-in and automatic transfer-in gateway
 * interfaces. On every call, each getter finds the RpcService in the application's micro-app
 * context by interface name and asks it for a proxy of the requested interface. This class keeps
 * no state and caches nothing itself.
 */
package com.alipay.mobile.fund.biz;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundBillQueryManager;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.pb2.FundAutoTransInManager;

public class FundRpcFactory
{
  public static final FundBillQueryManager getBillQueryManager()
  {
    return (FundBillQueryManager)((RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(FundBillQueryManager.class);
  }

  public static final FundTransferInManager getTransferInManager()
  {
    return (FundTransferInManager)((RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(FundTransferInManager.class);
  }

  public static FundAutoTransInManager getAutoTransInManager()
  {
    MicroApplicationContext localMicroApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
    String str = RpcService.class.getName();
    // Same lookup as the other getters, only split into locals.
    return (FundAutoTransInManager)((RpcService)localMicroApplicationContext.findServiceByInterface(str)).getRpcProxy(FundAutoTransInManager.class);
  }
}
