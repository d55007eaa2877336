/*
 * A DelayedToggle that sends the message push switch to the server through the account service,
 * then syncs local state. An RpcException or an unsuccessful result reports failure to the
 * activity. On success the cached chat API is refreshed when needed, the new setting is passed to
 * it for this public account, and the activity is told the change worked.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

final class DisturbSwitchTask extends DelayedToggle {
    final SettingActivity activity;

    DisturbSwitchTask(SettingActivity settingActivity)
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
        // followType goes along with the flag. An RpcException is logged and then handled like a
        // missing result.
        result = settingActivity.accountService.modifyPushSwitch(enabled, settingActivity.followType);
      }
      catch (RpcException rpcException)
      {
        LoggerFactory.getTraceLogger().error("StackTrace", rpcException);
        result = null;
      }
      if ((result != null) && (result.success))
      {
        // refresh the cached chat API when it belongs to another user
        if ((settingActivity.chatApi == null) || (!StringUtils.equals(settingActivity.chatApi.getUserId(), PpChatUtils.getCurrentUserId())))
          settingActivity.chatApi = PpChatUtils.getChatApi();
        // getChatApi can still leave this null; then only the server and the screen reflect the
        // change.
        if (settingActivity.chatApi != null)
          settingActivity.chatApi.disturbSwitch(enabled, settingActivity.publicId);
        // result.success is always true on this branch.
        settingActivity.updateMsgSwitch(enabled, result.success);
      }
      else
      {
        settingActivity.updateMsgSwitch(enabled, false);
      }
    }
  }
