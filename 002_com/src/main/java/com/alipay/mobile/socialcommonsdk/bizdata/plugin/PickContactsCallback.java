/*
 * Picker callback for choosing people or group members. The picker's list may start with a group
 * entry; the callback strips it, converts the remaining contacts, and either routes them with that
 * group's id through submitGroupMemberSelection or sends them straight to the page.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.plugin;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.List;

final class PickContactsCallback
  implements NextOperationCallback
{
  final H5BridgeContext bridgeContext;
  final SocialH5ContactPluginNew plugin;

  PickContactsCallback(SocialH5ContactPluginNew paramSocialH5ContactPluginNew, H5BridgeContext paramH5BridgeContext)
  {
    this.plugin = paramSocialH5ContactPluginNew;
    this.bridgeContext = paramH5BridgeContext;
  }

  public final boolean handleNextOperation(int paramInt, Activity paramActivity, View paramView, List paramList)
  {
    // Code 2, a null list or an empty list is treated as a cancel and answered with an empty
    // object.
    if ((paramInt != 2) && (paramList != null) && (!paramList.isEmpty()))
    {
      JSONObject localJSONObject = new JSONObject();
      String str = "";
      ContactAccount localContactAccount = (ContactAccount)paramList.get(0);
      // A leading group entry carries the group whose members were picked
      if ("group".equals(localContactAccount.accountType))
      {
        // This removes the entry from the picker's own list, so the group is not converted as a
        // contact. For example, [group G, A, B] sends A and B under group id G.
        paramList.remove(0);
        str = localContactAccount.userId;
      }
      localJSONObject.put("contactsDicArray", this.plugin.toContactJsonArray(paramList, false));
      if (!TextUtils.isEmpty(str))
      {
        this.plugin.submitGroupMemberSelection(paramActivity, str, localJSONObject, this.bridgeContext);
        return true;
      }
      this.bridgeContext.sendBridgeResult(localJSONObject);
      return false;
    }
    SocialLogger.info("cm", "h5 调用选择人+群成员接口 " + paramInt);
    this.bridgeContext.sendBridgeResult(new JSONObject());
    return false;
  }
}
