/*
 * Share-target handler that turns a selection from the share picker into an H5 reply. A leading
 * group target is treated as the group whose members were chosen. The cancel and success callbacks
 * are empty, so the page hears back only through onTargetSelected. The result object supplied by
 * the caller is passed on only when a whole group is picked.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.plugin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.share.selection.ShareTarget;

import java.util.ArrayList;
import java.util.List;

final class ShareTargetResultHandler
  implements SocialSdkShareService.ShareResultHandler
{
  final H5BridgeContext bridgeContext;
  final JSONObject result;
  final SocialH5ContactPluginNew plugin;

  ShareTargetResultHandler(SocialH5ContactPluginNew paramSocialH5ContactPluginNew, H5BridgeContext paramH5BridgeContext, JSONObject paramJSONObject)
  {
    this.plugin = paramSocialH5ContactPluginNew;
    this.bridgeContext = paramH5BridgeContext;
    this.result = paramJSONObject;
  }

  public final void onShareCanceled(Bundle paramBundle)
  {
  }

  public final void onShareSucceed(Bundle paramBundle)
  {
  }

  /**
   * Three outcomes. A group target alone goes to selectAllGroupMembers. A group target plus members goes to
   * submitGroupMemberSelection. Members alone are sent directly. The first two return false; the
   * rest return true.
   */
  public final boolean onTargetSelected(Activity paramActivity, Bundle paramBundle)
  {
    boolean bool = true;
    JSONObject localJSONObject = new JSONObject();
    // Targets arrive as a serializable list under shareTargets. A missing or empty list falls
    // through to sending an empty object and returning true.
    List localList = (ArrayList)paramBundle.getSerializable("shareTargets");
    if ((localList != null) && (!localList.isEmpty()))
    {
      String str = "";
      ShareTarget localShareTarget = (ShareTarget)localList.get(0);
      // A leading group target (type 2) carries the group whose members were picked
      if (localShareTarget.getTargetType() == 2)
      {
        str = localShareTarget.getTargetId();
        // Removing the group target leaves only member targets. For example, [group G] becomes an
        // empty list with id G, which selects all members, while [group G, A] keeps A and submits
        // it under G.
        localList.remove(0);
      }
      if ((!TextUtils.isEmpty(str)) && (localList.size() == 0))
      {
        this.plugin.selectAllGroupMembers(paramActivity, str, this.bridgeContext, this.result);
        return false;
      }
      if (!TextUtils.isEmpty(str))
      {
        localJSONObject.put("contactsDicArray", SocialH5ContactPluginNew.toContactJsonArray(localList, false));
        this.plugin.submitGroupMemberSelection(paramActivity, str, localJSONObject, this.bridgeContext);
        return false;
      }
      localJSONObject.put("contactsDicArray", SocialH5ContactPluginNew.toContactJsonArray(localList, false));
      this.bridgeContext.sendBridgeResult(localJSONObject);
      return bool;
    }
    this.bridgeContext.sendBridgeResult(localJSONObject);
    return bool;
  }
}
