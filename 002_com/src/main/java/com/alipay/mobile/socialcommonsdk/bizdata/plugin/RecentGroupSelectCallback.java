/*
 * Picker callback used after a recent group is chosen. Selected members go with the captured group
 * id to submitGroupMemberSelection, using the activity captured at construction rather than the
 * one passed in.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.plugin;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.List;

final class RecentGroupSelectCallback
  implements NextOperationCallback
{
  final Activity activity;
  final String groupId;
  final H5BridgeContext bridgeContext;
  final SocialH5ContactPluginNew plugin;

  RecentGroupSelectCallback(SocialH5ContactPluginNew paramSocialH5ContactPluginNew, Activity paramActivity, String paramString, H5BridgeContext paramH5BridgeContext)
  {
    this.plugin = paramSocialH5ContactPluginNew;
    this.activity = paramActivity;
    this.groupId = paramString;
    this.bridgeContext = paramH5BridgeContext;
  }

  public final boolean handleNextOperation(int paramInt, Activity paramActivity, View paramView, List paramList)
  {
    // Code 2, a null list or an empty list is treated as backing out and is only logged.
    if ((paramInt != 2) && (paramList != null) && (!paramList.isEmpty()))
    {
      JSONObject localJSONObject = new JSONObject();
      localJSONObject.put("contactsDicArray", this.plugin.toContactJsonArray(paramList, false));
      this.plugin.submitGroupMemberSelection(this.activity, this.groupId, localJSONObject, this.bridgeContext);
    }
    else
    {
      SocialLogger.info("cm", "AA 选择最近群,调用选择群成员接口,back " + paramInt);
    }
    // Returns false on both paths, unlike GroupSelectCallback, which returns true after passing on
    // a selection.
    return false;
  }
}
