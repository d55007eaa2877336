/*
 * Runs after a multimedia upload finishes and sends the returned cloud id as the "BG_IMG" user
 * property through the relation RPC proxy. The uploading activity's progress dialog is dismissed
 * whether the call returns, throws an RpcException or fails another way. On result code 100 it
 * toasts success, writes the id into the page's extended social info (creating a new model when
 * there is none), stores that as JSON on the account and persists the account through the account
 * DAO; any other code toasts the server's description.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcontactsdk.contact.model.ExtSocialInfoModel;
import com.alipay.mobilerelation.rpc.ScocialInfoManageRpc;
import com.alipay.mobilerelation.rpc.request.SetPropertiesRequest;
import com.alipay.mobilerelation.rpc.response.SetPropertyResult;
import com.alipay.android.phone.wallet.profileapp.ResString;

// Stores the uploaded image's cloud id as the user's profile background.
final class SetBgImageTask
  implements Runnable
{
  final AvatarUploadCallback owner;
  final APMultimediaTaskModel model;

  SetBgImageTask(AvatarUploadCallback avatarUploadCallback, APMultimediaTaskModel taskModel)
  {
    this.owner = avatarUploadCallback;
    this.model = taskModel;
  }

  public final void run()
  {
    ProfilePageBinder binder = this.owner.owner.host;
    String cloudId = this.model.getCloudId();
    BaseActivity baseActivity = this.owner.activity;
    ScocialInfoManageRpc rpc = ((RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(ScocialInfoManageRpc.class);
    SetPropertiesRequest request = new SetPropertiesRequest();
    request.key = "BG_IMG";
    request.value = cloudId;
    SetPropertyResult result;
    try
    {
      result = rpc.setUserProperty(request);
      // The dialog is dismissed as soon as the call returns, before the result code is checked.
      baseActivity.dismissProgressDialog();
    }
    catch (RpcException rpcException)
    {
      baseActivity.dismissProgressDialog();
      SocialLogger.error("pfap_", rpcException);
      // An RpcException is rethrown after dismissing and logging; any other failure becomes a null
      // result, so no toast is shown and nothing is saved.
      throw rpcException;
    }
    catch (Exception exception)
    {
      result = null;
      baseActivity.dismissProgressDialog();
      SocialLogger.error("pfap_", exception);
    }
    if (result != null)
    {
      if (result.resultCode == 100)
      {
        baseActivity.toast(binder.activity.getResources().getString(ResString.profile_set_bg_success), 0);
        ExtSocialInfoModel extInfo = binder.activity.extSocialInfo;
        if (extInfo == null)
          extInfo = new ExtSocialInfoModel();
        extInfo.bgImgUrl = cloudId;
        // The account holds extended info as a JSON string, so the whole model is serialized
        // again, keeping its other fields next to the new bgImgUrl.
        binder.activity.account.extSocialInfo = JSON.toJSONString(extInfo);
        binder.activity.getAliAccountDao().createOrUpdateAccountInfo(binder.activity.account);
      }
      else
        baseActivity.toast(result.resultDesc, 0);
    }
  }
}
