/*
 * Applies the message push switch for the account shown in the settings screen, as the
 * DelayedToggleTask subclass whose applyState runs on a background thread after the debounce in
 * schedule. It calls modifyPushSwitch with the "PUBLIC" type and treats an RpcException like a
 * failed result. On success it updates the chat API's disturb switch, the cached acceptDynamicMsg
 * flag and the presenter, then starts a MsgSwitchTask. Either way it reports the outcome through
 * updateMessageSwitchState.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.LifeAccountSetPresenter;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.MsgSwitchTask;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class AcceptDynamicMsgTask extends DelayedToggleTask
{
  final LifeSettingActivity settingActivity;

  AcceptDynamicMsgTask(LifeSettingActivity paramLifeSettingActivity)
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
      localPublicResult = localLifeSettingActivity.publicAccountInfo.modifyPushSwitch(paramBoolean, "PUBLIC");
    }
    catch (RpcException localRpcException)
    {
      LoggerFactory.getTraceLogger().error("StackTrace", localRpcException);
      // A failed RPC falls through to the else branch, which reports the switch change as
      // unsuccessful.
      localPublicResult = null;
    }
    if ((localPublicResult != null) && (localPublicResult.success))
    {
      // Re-fetch the chat API when it is missing or belongs to another user
      if ((localLifeSettingActivity.chatApi == null) || (!StringUtils.equals(localLifeSettingActivity.chatApi.getUserId(), PpChatUtils.getCurrentUserId())))
        localLifeSettingActivity.chatApi = PpChatUtils.getChatApi();
      if (localLifeSettingActivity.chatApi != null)
        localLifeSettingActivity.chatApi.disturbSwitch(paramBoolean, localLifeSettingActivity.publicId);
      // accountResult and its lifeAccountSetInfo are dereferenced without checks, so they must be
      // loaded before this switch can change.
      localLifeSettingActivity.accountResult.lifeAccountSetInfo.acceptDynamicMsg = paramBoolean;
      localLifeSettingActivity.accountSetPresenter.notifyResult(localLifeSettingActivity.accountResult);
      LifeAccountSetPresenter localLifeAccountSetPresenter = localLifeSettingActivity.accountSetPresenter;
      String str = localLifeSettingActivity.publicId;
      BackgroundExecutor.execute(new MsgSwitchTask(localLifeAccountSetPresenter, str, paramBoolean));
      // The second argument says whether the change went through; in this branch it is always
      // true.
      localLifeSettingActivity.updateMessageSwitchState(paramBoolean, true);
    }
    else
    {
      localLifeSettingActivity.updateMessageSwitchState(paramBoolean, false);
    }
  }
}
