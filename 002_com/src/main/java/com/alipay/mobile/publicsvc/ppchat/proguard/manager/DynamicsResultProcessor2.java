/*
 * Judges whether a dynamics-query response counts as a success.
 * TMLifeMerchantDynamicsManager.requestUserDynamics sets it as the result processor in its run
 * config. isSuccess accepts only a non-null response whose result.success flag
 * PpChatUtils.isTrueValue reports as true.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.manager;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsQueryResponse;

final class DynamicsResultProcessor2 extends BaseRpcResultProcessor
{
  final TMLifeMerchantDynamicsManager merchantManager;

  DynamicsResultProcessor2(TMLifeMerchantDynamicsManager paramTMLifeMerchantDynamicsManager)
  {
    this.merchantManager = paramTMLifeMerchantDynamicsManager;
  }

  @Override
  public final boolean isSuccess(Object paramObject)
  {
    TmLifeDynamicsQueryResponse localTmLifeDynamicsQueryResponse = (TmLifeDynamicsQueryResponse)paramObject;
    return (localTmLifeDynamicsQueryResponse != null) && (PpChatUtils.isTrueValue(localTmLifeDynamicsQueryResponse.result.success));
  }
}
