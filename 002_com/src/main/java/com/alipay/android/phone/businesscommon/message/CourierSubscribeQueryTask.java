/*
 * Runs off the calling thread to fetch the user's courier subscriptions of type "T" through the
 * plugin's rpcService, then answers the H5 page through the stored bridge context. The reply
 * always carries succ, taken from the response's success flag. It carries data, an array of
 * {subscribeValue, subscribe} objects, only when the call succeeded and returned a list. Errors
 * are logged and still produce a reply.
 */
package com.alipay.android.phone.businesscommon.message;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.couriercore.biz.model.MsgSubscribeResultPB;
import com.alipay.couriercore.biz.model.SubscribeModelPB;
import com.alipay.couriercore.biz.model.SubscribeQueryRequestPB;
import com.alipay.couriercore.biz.service.UserMsgSubscribeFacade;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;

import java.util.ArrayList;
import java.util.Iterator;

class CourierSubscribeQueryTask
  implements Runnable
{
  final H5BridgeContext context;
  final MessageSwitcherPlugin plugin;

  CourierSubscribeQueryTask(MessageSwitcherPlugin paramMessageSwitcherPlugin, H5BridgeContext paramH5BridgeContext)
  {
    this.plugin = paramMessageSwitcherPlugin;
    this.context = paramH5BridgeContext;
  }

  public void run()
  {
    JSONObject localJSONObject1 = new JSONObject();
    // Kept outside the try so the finally block can read success; it stays null if the RPC throws,
    // which yields succ false.
    MsgSubscribeResultPB localMsgSubscribeResultPB = null;
    try
    {
      JSONArray localJSONArray = new JSONArray();
      SubscribeQueryRequestPB localSubscribeQueryRequestPB = new SubscribeQueryRequestPB();
      localSubscribeQueryRequestPB.subscribeTypeList = new ArrayList();
      localSubscribeQueryRequestPB.subscribeTypeList.add("T");
      localMsgSubscribeResultPB = this.plugin.rpcService.getRpcProxy(UserMsgSubscribeFacade.class).queryMsgSubscribe(localSubscribeQueryRequestPB);
      // A successful response with an empty list still yields an empty data array; a failed one
      // yields no data key at all.
      if ((localMsgSubscribeResultPB != null) && (localMsgSubscribeResultPB.success) && (localMsgSubscribeResultPB.subscribeList != null))
      {
        Iterator localIterator = localMsgSubscribeResultPB.subscribeList.iterator();
        while (localIterator.hasNext())
        {
          SubscribeModelPB localSubscribeModelPB = (SubscribeModelPB)localIterator.next();
          // Entries without a subscribeValue are dropped, so data may hold fewer items than
          // subscribeList.
          if (localSubscribeModelPB.subscribeValue != null)
          {
            JSONObject localJSONObject2 = new JSONObject();
            localJSONObject2.put("subscribeValue", localSubscribeModelPB.subscribeValue);
            localJSONObject2.put("subscribe", localSubscribeModelPB.subscribe);
            localJSONArray.add(localJSONObject2);
          }
        }
        localJSONObject1.put("data", localJSONArray);
      }
    }
    catch (Throwable localThrowable)
    {
      LoggerFactory.getTraceLogger().error("MessageSwitcherPlugin", Log.getStackTraceString(localThrowable));
    }
    finally
    {
      // Runs on every path, so the page gets exactly one reply even when building the request or
      // the RPC throws.
      boolean bool = false;
      if (localMsgSubscribeResultPB != null)
        bool = localMsgSubscribeResultPB.success;
      localJSONObject1.put("succ", Boolean.valueOf(bool));
      this.context.sendBridgeResult(localJSONObject1);
      LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "courierCoreQuery " + localJSONObject1.toJSONString());
    }
  }
}
