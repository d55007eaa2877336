/*
 * Applies the VIP switch through modifyVipSwitch after the DelayedToggleTask delay, on a
 * background thread, and reports the result to updateLocationSwitchState. Only resultCode 200
 * counts as success: then the cached VIP status is updated and true is passed.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.publiccore.client.pb.VipResult;

final class VipSwitchTask extends DelayedToggleTask
{
  final LifeSettingActivity settingActivity;

  VipSwitchTask(LifeSettingActivity paramLifeSettingActivity)
  {
    super(paramLifeSettingActivity, (byte)0);
    this.settingActivity = paramLifeSettingActivity;
  }

  @Override
  public final void applyState(boolean paramBoolean)
  {
    boolean bool = false;
    LifeSettingActivity localLifeSettingActivity = this.settingActivity;
    VipResult localVipResult;
    try
    {
      localVipResult = localLifeSettingActivity.publicAccountInfo.modifyVipSwitch(paramBoolean);
    }
    catch (RpcException localRpcException)
    {
      LoggerFactory.getTraceLogger().error("StackTrace", localRpcException);
      // An RpcException leaves no result, which is reported as a failure.
      localVipResult = null;
    }
    if (localVipResult != null)
    {
      if (localVipResult.resultCode.intValue() == 200)
        localLifeSettingActivity.publicAccountInfo.updateVipStatus(paramBoolean);
      if (localVipResult.resultCode.intValue() == 200)
        bool = true;
      // Example: resultCode 500 leaves the cached status as it was and reports false.
      localLifeSettingActivity.updateLocationSwitchState(paramBoolean, bool);
    }
    else
    {
      localLifeSettingActivity.updateLocationSwitchState(paramBoolean, false);
    }
  }
}
