/*
 * Runnable that reads a group's member accounts through GroupInfoDaoOp and sends them to the H5
 * page under contactsDicArray. The accounts are converted by the plugin's toContactJsonArray with
 * false as its flag.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.plugin;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;

final class GroupMembersFetchTask
  implements Runnable
{
  final String groupId;
  final H5BridgeContext bridgeContext;
  final SocialH5ContactPluginNew plugin;

  GroupMembersFetchTask(SocialH5ContactPluginNew paramSocialH5ContactPluginNew, String paramString, H5BridgeContext paramH5BridgeContext)
  {
    this.plugin = paramSocialH5ContactPluginNew;
    this.groupId = paramString;
    this.bridgeContext = paramH5BridgeContext;
  }

  public final void run()
  {
    GroupInfo localGroupInfo = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class).getGroupInfoWithAccount("", this.groupId, false);
    // A missing group and a group with a null member list both get a null result rather than an
    // empty array. A non-null but empty member list still takes this branch.
    if ((localGroupInfo != null) && (localGroupInfo.memberAccounts != null))
    {
      JSONObject localJSONObject = new JSONObject();
      localJSONObject.put("contactsDicArray", this.plugin.toContactJsonArray(localGroupInfo.memberAccounts, false));
      this.bridgeContext.sendBridgeResult(localJSONObject);
    }
    else
    {
      this.bridgeContext.sendBridgeResult(null);
    }
  }
}
