/*
 * Runs the unfollow RPC for the RpcRunner. TMLifeSettingManager.requestSettingsById builds a
 * TmLifeDoUnFollowRequest with only an app id and puts it in args[0]. execute forwards it to
 * doUnFollow on the TmLifeRelationFacade proxy.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.manager;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.publiccore.biz.service.impl.rpc.tmlife.TmLifeRelationFacade;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoUnFollowRequest;

final class UnFollowRunnable2
  implements RpcRunnable
{
  public final Object execute(Object[] paramArrayOfObject)
  {
    TmLifeDoUnFollowRequest localTmLifeDoUnFollowRequest = (TmLifeDoUnFollowRequest)paramArrayOfObject[0];
    return ((TmLifeRelationFacade)MicroServiceUtil.getRpcProxy(TmLifeRelationFacade.class)).doUnFollow(localTmLifeDoUnFollowRequest);
  }
}
