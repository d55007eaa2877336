/*
 * Fetches the user's push switches with an empty UserSwitchGetReq through the plugin's rpcService
 * and reports them to the H5 page. Each returned entry becomes a {key, value} object in a data
 * array, e.g. entry ("news", 1) gives {"key": "news", "value": 1}. The single reply from the
 * finally block always has succ, copied from the response. It has data only when the response
 * succeeded with a non-null entry list.
 */
package com.alipay.android.phone.businesscommon.message;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.pushcore.biz.service.impl.rpc.UserSwitchService;
import com.alipay.pushcore.biz.service.impl.rpc.model.EntryStringInt32;
import com.alipay.pushcore.biz.service.impl.rpc.model.UserSwitchGetReq;
import com.alipay.pushcore.biz.service.impl.rpc.model.UserSwitchGetRes;

import java.util.Iterator;

class PushSwitchQueryTask
  implements Runnable
{
  final H5BridgeContext context;
  final MessageSwitcherPlugin plugin;

  PushSwitchQueryTask(MessageSwitcherPlugin paramMessageSwitcherPlugin, H5BridgeContext paramH5BridgeContext)
  {
    this.plugin = paramMessageSwitcherPlugin;
    this.context = paramH5BridgeContext;
  }

  public void run()
  {
    JSONObject localJSONObject1 = new JSONObject();
    // Declared before the try so the finally block can see it; it stays null when the RPC throws,
    // giving succ false.
    UserSwitchGetRes localUserSwitchGetRes = null;
    try
    {
      JSONArray localJSONArray = new JSONArray();
      UserSwitchGetReq localUserSwitchGetReq = new UserSwitchGetReq();
      localUserSwitchGetRes = this.plugin.rpcService.getRpcProxy(UserSwitchService.class).queryUserSwitch(localUserSwitchGetReq);
      // Every guard must hold before data is added; a successful response without switchConfig or
      // entries still replies succ true, but with no data key.
      if ((localUserSwitchGetRes != null) && (localUserSwitchGetRes.success) && (localUserSwitchGetRes.switchConfig != null) && (localUserSwitchGetRes.switchConfig.entries != null))
      {
        Iterator localIterator = localUserSwitchGetRes.switchConfig.entries.iterator();
        while (localIterator.hasNext())
        {
          EntryStringInt32 localEntryStringInt32 = (EntryStringInt32)localIterator.next();
          JSONObject localJSONObject2 = new JSONObject();
          localJSONObject2.put("key", localEntryStringInt32.key);
          localJSONObject2.put("value", localEntryStringInt32.value);
          localJSONArray.add(localJSONObject2);
        }
        localJSONObject1.put("data", localJSONArray);
      }
    }
    catch (Throwable localThrowable)
    {
      // Errors are only logged; the reply is still sent below.
      LoggerFactory.getTraceLogger().error("MessageSwitcherPlugin", Log.getStackTraceString(localThrowable));
    }
    finally
    {
      boolean bool = false;
      if (localUserSwitchGetRes != null)
        bool = localUserSwitchGetRes.success;
      localJSONObject1.put("succ", Boolean.valueOf(bool));
      this.context.sendBridgeResult(localJSONObject1);
      LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "pushCoreQuery " + localJSONObject1.toJSONString());
    }
  }
}
