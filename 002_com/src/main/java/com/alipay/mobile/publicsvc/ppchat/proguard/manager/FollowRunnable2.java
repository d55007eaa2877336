/*
 * Runs the follow RPC for the RpcRunner. requestFollow puts a TmLifeDoFollowRequest in args[0],
 * and execute casts it and passes it to doFollow on the TmLifeRelationFacade proxy, returning that
 * call's response as is.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.manager;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.publiccore.biz.service.impl.rpc.tmlife.TmLifeRelationFacade;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowRequest;

public final class FollowRunnable2
  implements RpcRunnable
{
  protected FollowRunnable2()
  {
  }

  public final Object execute(Object[] paramArrayOfObject)
  {
    TmLifeDoFollowRequest localTmLifeDoFollowRequest = (TmLifeDoFollowRequest)paramArrayOfObject[0];
    return ((TmLifeRelationFacade)MicroServiceUtil.getRpcProxy(TmLifeRelationFacade.class)).doFollow(localTmLifeDoFollowRequest);
  }
}
