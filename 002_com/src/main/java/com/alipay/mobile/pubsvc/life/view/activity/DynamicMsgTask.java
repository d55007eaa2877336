/*
 * Applies the upload-location switch through modifyUploadGisSwitch after the DelayedToggleTask
 * delay, on a background thread. An RpcException counts as no result; on success it stores the
 * value in acceptDynamicMsg, notifies the presenter and calls updateUpGisSwitch, and in every case
 * tells updateGisSwitchState whether the change succeeded.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

final class DynamicMsgTask extends DelayedToggleTask
{
  final LifeSettingActivity settingActivity;

  DynamicMsgTask(LifeSettingActivity paramLifeSettingActivity)
  {
    super(paramLifeSettingActivity, (byte)0);
    this.settingActivity = paramLifeSettingActivity;
  }

  @Override
  public final void applyState(boolean paramBoolean)
  {
    LifeSettingActivity localLifeSettingActivity = this.settingActivity;
    PublicResult localPublicResult;
    try
    {
      localPublicResult = localLifeSettingActivity.publicAccountInfo.modifyUploadGisSwitch(paramBoolean);
    }
    catch (RpcException localRpcException)
    {
      LoggerFactory.getTraceLogger().error("StackTrace", localRpcException);
      localPublicResult = null;
    }
    if (localPublicResult != null)
    {
      if (localPublicResult.success)
      {
        localLifeSettingActivity.accountResult.lifeAccountSetInfo.acceptDynamicMsg = paramBoolean;
        localLifeSettingActivity.accountSetPresenter.notifyResult(localLifeSettingActivity.accountResult);
        // The local status, like the cached account info, changes only on success.
        localLifeSettingActivity.publicAccountInfo.updateUpGisSwitch(paramBoolean);
      }
      // A result that returns but is not successful is reported with false, the same as a missing
      // result.
      localLifeSettingActivity.updateGisSwitchState(paramBoolean, localPublicResult.success);
    }
    else
    {
      localLifeSettingActivity.updateGisSwitchState(paramBoolean, false);
    }
  }
}
