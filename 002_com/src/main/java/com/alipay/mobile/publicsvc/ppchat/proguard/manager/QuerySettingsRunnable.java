/*
 * Runs the settings-query RPC for the RpcRunner. TMLifeSettingManager.requestSettings puts a
 * TmLifeQuerySettingsRequest in args[0], and execute forwards it to querySettings on the
 * TmLifeFacade proxy, returning the response as is.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.manager;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.publiccore.biz.service.impl.rpc.tmlife.TmLifeFacade;
import com.alipay.publiccore.client.tmlife.request.TmLifeQuerySettingsRequest;

final class QuerySettingsRunnable
  implements RpcRunnable
{
  public final Object execute(Object[] paramArrayOfObject)
  {
    TmLifeQuerySettingsRequest localTmLifeQuerySettingsRequest = (TmLifeQuerySettingsRequest)paramArrayOfObject[0];
    return ((TmLifeFacade)MicroServiceUtil.getRpcProxy(TmLifeFacade.class)).querySettings(localTmLifeQuerySettingsRequest);
  }
}
