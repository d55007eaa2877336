/*
 * A DelayedToggle that sends the VIP switch to the server and reports the result to the setting
 * activity. It counts as success only when the result is non-null and its resultCode is 200. Only
 * then is the local VIP status updated.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.publiccore.client.pb.VipResult;

final class VipStatusTask extends DelayedToggle {
    final SettingActivity activity;

    VipStatusTask(SettingActivity settingActivity)
    {
      super(settingActivity, (byte)0);
      this.activity = settingActivity;
    }

    @Override
    public final void applyState(boolean enabled)
    {
      int successCode = 200;
      boolean succeeded = false;
      SettingActivity settingActivity = this.activity;
      VipResult result;
      try
      {
        // An RpcException is logged and leaves result null, which reports failure.
        result = settingActivity.accountService.modifyVipSwitch(enabled);
      }
      catch (RpcException rpcException)
      {
        LoggerFactory.getTraceLogger().error("StackTrace", rpcException);
        result = null;
      }
      if (result != null)
      {
        // resultCode is unboxed, so it must be non-null whenever result is.
        if (result.resultCode.intValue() == successCode)
          settingActivity.accountService.updateVipStatus(enabled);
        if (result.resultCode.intValue() == successCode)
          succeeded = true;
        // For example, resultCode 500 leaves the local status unchanged and reports enabled with
        // succeeded false.
        settingActivity.updateVipCheck(enabled, succeeded);
      }
      else
      {
        settingActivity.updateVipCheck(enabled, false);
      }
    }
  }
