/*
 * Sends the on/off states of courier subscriptions chosen by the H5 page to the server in one
 * switchChange call and reports back through the bridge context. The task reads the event's params
 * object and turns each key into a type "T" subscription whose state is that key's boolean value.
 * It then mirrors the server's returned list as data. Like the query task, it replies exactly once
 * from the finally block, with succ copied from the response and false when no response arrived.
 */
package com.alipay.android.phone.businesscommon.message;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.couriercore.biz.model.MsgSubscribeResultPB;
import com.alipay.couriercore.biz.model.SubscribeModelPB;
import com.alipay.couriercore.biz.model.SubscribeStatusSyncRequestPB;
import com.alipay.couriercore.biz.service.UserMsgSubscribeFacade;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

class CourierSubscribeSetTask
  implements Runnable
{
  final H5Event event;
  final H5BridgeContext context;
  final MessageSwitcherPlugin plugin;

  CourierSubscribeSetTask(MessageSwitcherPlugin paramMessageSwitcherPlugin, H5Event paramH5Event, H5BridgeContext paramH5BridgeContext)
  {
    this.plugin = paramMessageSwitcherPlugin;
    this.event = paramH5Event;
    this.context = paramH5BridgeContext;
  }

  public void run()
  {
    JSONObject localJSONObject = new JSONObject();
    MsgSubscribeResultPB localMsgSubscribeResultPB = null;
    try
    {
      // params maps subscription value to on/off, e.g. {"X": true, "Y": false} becomes two models
      // with subscribe true and false. Any exception while reading it is caught below, and the
      // page still receives succ false.
      JSONObject localJSONObject1 = this.event.getParam().getJSONObject("params");
      LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "courierCoreSet switches " + localJSONObject1.toJSONString());
      JSONArray localJSONArray = new JSONArray();
      SubscribeStatusSyncRequestPB localSubscribeStatusSyncRequestPB = new SubscribeStatusSyncRequestPB();
      localSubscribeStatusSyncRequestPB.subscribeList = new ArrayList();
      Set localSet = localJSONObject1.keySet();
      Iterator localIterator1 = localSet.iterator();
      while (localIterator1.hasNext())
      {
        String str = (String)localIterator1.next();
        SubscribeModelPB localSubscribeModelPB1 = new SubscribeModelPB();
        localSubscribeModelPB1.subscribeType = "T";
        localSubscribeModelPB1.subscribeValue = str;
        // The key becomes subscribeValue, and its value, read through fastjson's getBoolean,
        // becomes the requested state.
        localSubscribeModelPB1.subscribe = localJSONObject1.getBoolean(str);
        localSubscribeStatusSyncRequestPB.subscribeList.add(localSubscribeModelPB1);
      }
      localMsgSubscribeResultPB = this.plugin.rpcService.getRpcProxy(UserMsgSubscribeFacade.class).switchChange(localSubscribeStatusSyncRequestPB);
      LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "after switchChange");
      // data reflects the server's returned list, not the request, so it shows the states the
      // server sent back; entries with a null subscribeValue are left out.
      if ((localMsgSubscribeResultPB != null) && (localMsgSubscribeResultPB.success) && (localMsgSubscribeResultPB.subscribeList != null))
      {
        Iterator localIterator2 = localMsgSubscribeResultPB.subscribeList.iterator();
        while (localIterator2.hasNext())
        {
          SubscribeModelPB localSubscribeModelPB2 = (SubscribeModelPB)localIterator2.next();
          if (localSubscribeModelPB2.subscribeValue != null)
          {
            JSONObject localJSONObject3 = new JSONObject();
            localJSONObject3.put("subscribeValue", localSubscribeModelPB2.subscribeValue);
            localJSONObject3.put("subscribe", localSubscribeModelPB2.subscribe);
            localJSONArray.add(localJSONObject3);
          }
        }
        localJSONObject.put("data", localJSONArray);
      }
      LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "finish switchChange " + localMsgSubscribeResultPB.resultCode);
    }
    catch (Throwable localThrowable)
    {
      LoggerFactory.getTraceLogger().error("MessageSwitcherPlugin", Log.getStackTraceString(localThrowable));
    }
    finally
    {
      // Reached after the catch too, so errors from the RPC or from logging the result code still
      // produce one reply.
      boolean bool = false;
      if (localMsgSubscribeResultPB != null)
        bool = localMsgSubscribeResultPB.success;
      localJSONObject.put("succ", Boolean.valueOf(bool));
      this.context.sendBridgeResult(localJSONObject);
      LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "courierCoreSet " + localJSONObject.toJSONString());
    }
  }
}
