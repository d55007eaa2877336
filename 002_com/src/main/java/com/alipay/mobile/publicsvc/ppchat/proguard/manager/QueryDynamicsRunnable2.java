/*
 * Runs the user-dynamics query RPC for the RpcRunner. requestUserDynamics puts a
 * TmLifeUserDynamicsQueryRequest in args[0], and execute forwards it to queryDynamicsToUser on the
 * TmLifeFacade proxy. The same run config also carries DynamicsResultProcessor2.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.manager;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.publiccore.biz.service.impl.rpc.tmlife.TmLifeFacade;
import com.alipay.publiccore.client.tmlife.pb.TmLifeUserDynamicsQueryRequest;

public final class QueryDynamicsRunnable2
  implements RpcRunnable
{
  protected QueryDynamicsRunnable2()
  {
  }

  public final Object execute(Object[] paramArrayOfObject)
  {
    TmLifeUserDynamicsQueryRequest localTmLifeUserDynamicsQueryRequest = (TmLifeUserDynamicsQueryRequest)paramArrayOfObject[0];
    return ((TmLifeFacade)MicroServiceUtil.getRpcProxy(TmLifeFacade.class)).queryDynamicsToUser(localTmLifeUserDynamicsQueryRequest);
  }
}
