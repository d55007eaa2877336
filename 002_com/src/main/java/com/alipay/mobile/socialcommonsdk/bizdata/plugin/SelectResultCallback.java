/*
 * Select-screen callback that turns the outcome into an H5 bridge reply. A cancel (code 2) sends
 * an empty object. A group choice passes the groupList entry of the extra map through as
 * groupsDictArray. A contact choice is converted to contactsDicArray.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.plugin;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.select.SelectCallback;

import java.util.List;
import java.util.Map;

final class SelectResultCallback
  implements SelectCallback
{
  final H5BridgeContext bridgeContext;
  final SocialH5ContactPluginNew plugin;

  SelectResultCallback(SocialH5ContactPluginNew paramSocialH5ContactPluginNew, H5BridgeContext paramH5BridgeContext)
  {
    this.plugin = paramSocialH5ContactPluginNew;
    this.bridgeContext = paramH5BridgeContext;
  }

  public final boolean handleSelected(int paramInt, List paramList, BaseFragmentActivity paramBaseFragmentActivity, Map paramMap)
  {
    if (paramInt == 2)
    {
      this.bridgeContext.sendBridgeResult(new JSONObject());
    }
    else
    {
      JSONObject localJSONObject = new JSONObject();
      // groupList is checked first, so when the map holds it, the contact list is ignored even if
      // it is not empty. containsKey is called directly on the map, so the map must be non-null on
      // this path.
      if (paramMap.containsKey("groupList"))
      {
        localJSONObject.put("groupsDictArray", paramMap.get("groupList"));
        this.bridgeContext.sendBridgeResult(localJSONObject);
      }
      else if ((paramList != null) && (paramList.size() != 0))
      {
        localJSONObject.put("contactsDicArray", this.plugin.toContactJsonArray(paramList, false));
        this.bridgeContext.sendBridgeResult(localJSONObject);
      }
    }
    return false;
  }
}
