/*
 * Writes push switches chosen by the H5 page to the server in one updateUserSwitch call, then
 * replies with succ only. Each key in the event's params becomes an integer switch, built into a
 * map and converted by MessageSwitcherPlugin.toMapStringInt32. The reply comes from the finally
 * block, so it is sent once whether the call succeeds, fails or throws.
 */
package com.alipay.android.phone.businesscommon.message;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.pushcore.biz.service.impl.rpc.UserSwitchService;
import com.alipay.pushcore.biz.service.impl.rpc.model.UserSwitchSetReq;
import com.alipay.pushcore.biz.service.impl.rpc.model.UserSwitchSetRes;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

class PushSwitchSetTask
  implements Runnable
{
  final H5Event event;
  final H5BridgeContext context;
  final MessageSwitcherPlugin plugin;

  PushSwitchSetTask(MessageSwitcherPlugin paramMessageSwitcherPlugin, H5Event paramH5Event, H5BridgeContext paramH5BridgeContext)
  {
    this.plugin = paramMessageSwitcherPlugin;
    this.event = paramH5Event;
    this.context = paramH5BridgeContext;
  }

  public void run()
  {
    JSONObject localJSONObject = new JSONObject();
    UserSwitchSetRes localUserSwitchSetRes = null;
    try
    {
      JSONObject localJSONObject1 = this.event.getParam().getJSONObject("params");
      UserSwitchSetReq localUserSwitchSetReq = new UserSwitchSetReq();
      UserSwitchService localUserSwitchService = this.plugin.rpcService.getRpcProxy(UserSwitchService.class);
      // HashMap order decides the order of entries sent to the server.
      HashMap localHashMap = new HashMap();
      Set localSet = localJSONObject1.keySet();
      Iterator localIterator1 = localSet.iterator();
      while (localIterator1.hasNext())
      {
        String str = (String)localIterator1.next();
        // Only the strings "true" and "1" turn a switch on; a boolean true or the number 1 reads
        // as one of these here. Anything else, e.g. false, "0", "on" or null, becomes 0.
        String strStr = localJSONObject1.getString(str);
        if (("true".equals(strStr)) || ("1".equals(strStr)))
          localHashMap.put(str, Integer.valueOf(1));
        else
          localHashMap.put(str, Integer.valueOf(0));
      }
      localUserSwitchSetReq.switchConfig = MessageSwitcherPlugin.toMapStringInt32(localHashMap);
      localUserSwitchSetRes = localUserSwitchService.updateUserSwitch(localUserSwitchSetReq);
    }
    catch (Throwable localThrowable)
    {
      LoggerFactory.getTraceLogger().error("MessageSwitcherPlugin", Log.getStackTraceString(localThrowable));
    }
    finally
    {
      // succ is false when params is missing, the RPC throws or the response is null; otherwise it
      // is the response's success flag.
      boolean bool1 = false;
      if (localUserSwitchSetRes != null)
        bool1 = localUserSwitchSetRes.success;
      localJSONObject.put("succ", Boolean.valueOf(bool1));
      this.context.sendBridgeResult(localJSONObject);
      LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "pushCoreSet " + localJSONObject.toJSONString());
    }
  }
}
