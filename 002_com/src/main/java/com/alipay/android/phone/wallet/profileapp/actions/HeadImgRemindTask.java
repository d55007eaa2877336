/*
 * Runs off the UI thread after a share to ask the server, through the relation RPC proxy, to
 * remind the viewed user to change their avatar. It builds the request from the displayed account
 * and shows a progress dialog around the call. On result code 100 it toasts success, hides the
 * share button on the UI thread and sets a preference flag for this viewer and target pair; any
 * other code toasts the server's description.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobilerelation.rpc.ScocialInfoManageRpc;
import com.alipay.mobilerelation.rpc.protobuf.headimgremindmeaasge.HeadImgRemindReq;
import com.alipay.mobilerelation.rpc.protobuf.headimgremindmeaasge.HeadImgRemindResult;
import com.alipay.android.phone.wallet.profileapp.ResString;

final class HeadImgRemindTask
  implements Runnable
{
  final ShareResultHandler parent;

  HeadImgRemindTask(ShareResultHandler handler)
  {
    this.parent = handler;
  }

  public final void run()
  {
    ProfilePageBinder binder = this.parent.activity;
    ScocialInfoManageRpc rpc = ((RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(ScocialInfoManageRpc.class);
    HeadImgRemindReq request = new HeadImgRemindReq();
    request.targetUserId = binder.activity.account.userId;
    request.alipayAccount = binder.activity.account.account;
    request.bizType = "NONE";
    HeadImgRemindResult result;
    try
    {
      binder.activity.showProgressDialog("");
      result = rpc.headImgRemind(request);
    }
    catch (RpcException rpcException)
    {
      binder.activity.dismissProgressDialog();
      SocialLogger.error("pfap_", rpcException);
      // An RpcException is logged and rethrown, so the rest of run is skipped; any other exception
      // yields a null result, which leaves only the final dismiss to run.
      throw rpcException;
    }
    catch (Exception exception)
    {
      binder.activity.dismissProgressDialog();
      SocialLogger.error("pfap_", exception);
      result = null;
    }
    if (result != null)
    {
      if (result.resultCode.intValue() == 100)
      {
        binder.activity.toast(binder.activity.getString(ResString.recommend_success), 0);
        binder.activity.runOnUiThread(new HideProfileViewTask(binder));
        // The key joins the viewed user's id and the current user's id, so target A seen by viewer
        // B gives "recommendChnageHead:A-B", and each viewer keeps a separate flag for each
        // target.
        SocialPreferenceManager.putBoolean(0, "recommendChnageHead:" + binder.activity.account.userId + "-" + BaseHelperUtil.obtainUserId(), true);
      }
      else
        binder.activity.toast(result.resultDesc, 0);
    }
    binder.activity.dismissProgressDialog();
  }
}
