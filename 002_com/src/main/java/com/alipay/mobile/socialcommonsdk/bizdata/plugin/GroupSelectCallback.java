/*
 * Picker callback for choosing members of a known group. Chosen contacts are converted to
 * contactsDicArray and handed, with the captured group id, to the plugin's
 * submitGroupMemberSelection; on that path this callback sends nothing to the page itself.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.plugin;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.List;

final class GroupSelectCallback
  implements NextOperationCallback
{
  final H5BridgeContext bridgeContext;
  final String groupId;
  final SocialH5ContactPluginNew plugin;

  GroupSelectCallback(SocialH5ContactPluginNew paramSocialH5ContactPluginNew, H5BridgeContext paramH5BridgeContext, String paramString)
  {
    this.plugin = paramSocialH5ContactPluginNew;
    this.bridgeContext = paramH5BridgeContext;
    this.groupId = paramString;
  }

  public final boolean handleNextOperation(int paramInt, Activity paramActivity, View paramView, List paramList)
  {
    boolean bool = false;
    // Operation code 2, a null list and an empty list all count as backing out. Any other code
    // with at least one contact counts as a selection.
    if (!(paramInt == 2) && (paramList != null) && (!paramList.isEmpty()))
    {
      JSONObject localJSONObject = new JSONObject();
      localJSONObject.put("contactsDicArray", this.plugin.toContactJsonArray(paramList, false));
      this.plugin.submitGroupMemberSelection(paramActivity, this.groupId, localJSONObject, this.bridgeContext);
      // Returns true only when the selection was passed on. The back-out path sends an empty
      // object and returns false.
      bool = true;
    }
    else
    {
      SocialLogger.info("cm", "h5 调用选择群成员接口,back " + paramInt);
      this.bridgeContext.sendBridgeResult(new JSONObject());
    }
    return bool;
  }
}
