/*
 * Runnable that looks up one group by id, replies to the H5 page with it and then closes the
 * activity. A progress dialog is shown only when the activity is a BaseActivity or a
 * BaseFragmentActivity. The group is read through GroupInfoDaoOp, converted by the plugin and
 * added to the caller-supplied result object.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.plugin;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;

final class GroupInfoQueryTask
  implements Runnable
{
  final Activity activity;
  final String groupId;
  /**
   * Caller-built result object. run adds groupsDictArray to it and sends it, so any keys already
   * in it are sent too.
   */
  final JSONObject result;
  final H5BridgeContext bridgeContext;
  final SocialH5ContactPluginNew plugin;

  GroupInfoQueryTask(SocialH5ContactPluginNew paramSocialH5ContactPluginNew, Activity paramActivity, String paramString, JSONObject paramJSONObject, H5BridgeContext paramH5BridgeContext)
  {
    this.plugin = paramSocialH5ContactPluginNew;
    this.activity = paramActivity;
    this.groupId = paramString;
    this.result = paramJSONObject;
    this.bridgeContext = paramH5BridgeContext;
  }

  public final void run()
  {
    try
    {
      if ((this.activity instanceof BaseActivity))
        ((BaseActivity)this.activity).showProgressDialog(null);
      else if ((this.activity instanceof BaseFragmentActivity))
        ((BaseFragmentActivity)this.activity).showProgressDialog(null);
      GroupInfo localGroupInfo = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class).queryGroupById(this.groupId);
      this.result.put("groupsDictArray", this.plugin.toSingleGroupJsonArray(localGroupInfo));
      this.bridgeContext.sendBridgeResult(this.result);
    }
    catch (Exception localException)
    {
      // A failure in either the lookup or the conversion is logged and answered with an empty
      // object, so the page still gets a reply.
      SocialLogger.error("cm", localException);
      this.bridgeContext.sendBridgeResult(new JSONObject());
    }
    // This runs after both the normal and the exception path, so the dialog is dismissed and the
    // activity finished even when the lookup failed.
    if ((this.activity instanceof BaseActivity))
      ((BaseActivity)this.activity).dismissProgressDialog();
    else if ((this.activity instanceof BaseFragmentActivity))
      ((BaseFragmentActivity)this.activity).dismissProgressDialog();
    this.activity.finish();
  }
}
