/*
 * A DelayedToggle that sends the GIS upload switch to the server through the account service and
 * mirrors the outcome locally. An RpcException is logged and handled as failure. In that case the
 * activity gets the requested flag with success false, and the local switch is left alone.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

final class ReceiveSwitchTask extends DelayedToggle {
    final SettingActivity activity;

    ReceiveSwitchTask(SettingActivity settingActivity)
    {
      super(settingActivity, (byte)0);
      this.activity = settingActivity;
    }

    @Override
    public final void applyState(boolean enabled)
    {
      SettingActivity settingActivity = this.activity;
      PublicResult result;
      try
      {
        result = settingActivity.accountService.modifyUploadGisSwitch(enabled);
      }
      catch (RpcException rpcException)
      {
        LoggerFactory.getTraceLogger().error("StackTrace", rpcException);
        result = null;
      }
      // Only a successful result updates the local GIS flag. The UI gets
      // the actual flag.
      if (result != null && result.success)
      {
        settingActivity.accountService.updateUpGisSwitch(enabled);
        // result.success is always true on this branch, so this reports the requested flag as
        // applied.
        settingActivity.updateGisSwitch(enabled, result.success);
      }
      else
      {
        settingActivity.updateGisSwitch(enabled, false);
      }
    }
  }
