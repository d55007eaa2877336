/*
 * Runs the delete-dynamics RPC for the RpcRunner.
 * TMLifeMerchantDynamicsManager.requestDeleteDynamic puts a TmLifeDynamicsDeleteRequest in
 * args[0], and execute sends it to deleteMerchantDynamics on the TmLifeFacade proxy and returns
 * the server response as is.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.manager;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.publiccore.biz.service.impl.rpc.tmlife.TmLifeFacade;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDeleteRequest;

public final class DeleteDynamicsRunnable2
  implements RpcRunnable
{
  protected DeleteDynamicsRunnable2()
  {
  }

  public final Object execute(Object[] paramArrayOfObject)
  {
    TmLifeDynamicsDeleteRequest localTmLifeDynamicsDeleteRequest = (TmLifeDynamicsDeleteRequest)paramArrayOfObject[0];
    // The proxy is looked up from MicroServiceUtil on every call rather than held in a field.
    return ((TmLifeFacade)MicroServiceUtil.getRpcProxy(TmLifeFacade.class)).deleteMerchantDynamics(localTmLifeDynamicsDeleteRequest);
  }
}
