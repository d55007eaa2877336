package com.alipay.mobile.socialcommonsdk.bizdata.plugin;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.List;

/**
 * Result of the group member page that can select all members. The picked members go to
 * submitGroupMemberSelection with the activity that opened the page.
 */
final class GroupMembersSelectedCallback
  implements NextOperationCallback
{
  final SocialH5ContactPluginNew plugin;
  final Activity activity;
  final String groupId;
  final H5BridgeContext bridgeContext;

  GroupMembersSelectedCallback(SocialH5ContactPluginNew plugin, Activity activity, String groupId, H5BridgeContext bridgeContext)
  {
    this.plugin = plugin;
    this.activity = activity;
    this.groupId = groupId;
    this.bridgeContext = bridgeContext;
  }

  /**
   * Returns true only when the picked members are handed on. Code 2, a null list or an empty list
   * send an empty JSON result and return false.
   */
  public final boolean handleNextOperation(int code, Activity pageActivity, View view, List list)
  {
    if (code != 2 && list != null && !list.isEmpty())
    {
      JSONObject result = new JSONObject();
      result.put("contactsDicArray", this.plugin.toContactJsonArray(list, false));
      this.plugin.submitGroupMemberSelection(this.activity, this.groupId, result, this.bridgeContext);
      return true;
    }
    SocialLogger.info("cm", "h5 调用选择群成员接口,back " + code);
    this.bridgeContext.sendBridgeResult(new JSONObject());
    return false;
  }
}
