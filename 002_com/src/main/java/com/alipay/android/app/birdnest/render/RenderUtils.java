/*
 * Drives server-described rendering for the trade identified by bizId. renderAll and renderObject
 * post one RenderTask per template to the parent view's queue, so the views appear after these
 * methods return. handleRenderResponse reads one response object. A 'url' makes the current iform
 * window load that page. Otherwise a 'nextAction' is wrapped in a RenderActionTask and sent as a
 * delayed message, which later calls back here with the next response. Both paths act only while
 * the trade for bizId exists.
 */
package com.alipay.android.app.birdnest.render;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.base.BaseWindowManager;
import com.alipay.android.app.base.message.MsgSubject;
import com.alipay.android.app.base.message.MspMessage;
import com.alipay.android.app.base.trade.TradeManager;
import com.alipay.android.app.flybird.ui.FlyBirdTradeUiManager;
import com.alipay.android.app.local.LocalViewManager;
import com.alipay.android.app.local.LocalViewShower;
import com.alipay.android.app.util.LogUtils;

public class RenderUtils {
  public static void renderAll(Activity activity, ViewGroup rootViewGroup, JSONArray array,
      int bizId) {
    // Existing children are removed at once, while the new ones are added later by the posted
    // tasks. Each array element must be a JSON object, or the cast throws.
    rootViewGroup.removeAllViews();
    for (Object oneTemplate : array) {
      renderObject((JSONObject) oneTemplate, rootViewGroup, true, activity, bizId);
    }
  }

  public static void showLocalView(JSONArray template, int bizId) {
    // When no shower is registered for bizId, nothing is shown.
    LocalViewShower localViewShower = LocalViewManager.getInstance().getShower(bizId);
    if (localViewShower != null) {
      localViewShower.show(template);
    }
  }

  public static void renderObject(JSONObject object, final ViewGroup parentViewGroup,
      boolean isFull, Activity activity, int bizId) {
    parentViewGroup.post(new RenderTask(object, bizId, activity, isFull, parentViewGroup));
  }

  public static void handleRenderResponse(com.alipay.android.app.json.JSONObject contentObject, int bizId) {
    if (contentObject != null) {
      // The 'synch' value is only logged and does not change what happens below.
      int afresh = contentObject.optInt("synch");
      LogUtils.record(4, "RenderPlugin", "synch:" + afresh);

      if (contentObject.has("url")) {
        String url = contentObject.optString("url");
        LogUtils.record(4, "RenderPlugin", "url:" + url);
        String urlDkey = contentObject.optString("urlDkey"); // url iform
                                                              // 标识
        String urlData = contentObject.optString("urlData"); // url iform
                                                              // 请求数据

        if (TradeManager.getInstance().hasTrade(bizId)) {
          BaseWindowManager wm = FlyBirdTradeUiManager.getInstance().getWindowManager(bizId);
          // The page loads only when a window manager exists for bizId; otherwise the url is
          // dropped.
          if (wm != null) {
            wm.getCurrentIFormShower().loadUrl(url, urlDkey, urlData);
          }
        }
      } else {
        if (TradeManager.getInstance().hasTrade(bizId)) {
          com.alipay.android.app.json.JSONObject actionObject = contentObject.optJSONObject("nextAction");
          if (actionObject == null) {
            return;
          }
          // 读取延时时间
          int delay = actionObject.optInt("delay");
          MspMessage msg = new MspMessage();
          msg.bizId = bizId;
          msg.type = 15;
          // The task reads the trade data for bizId only when it runs, so changes made before the
          // delay ends are picked up.
          msg.obj = new RenderActionTask(actionObject, bizId);
          MsgSubject.getInstance().sendMessage(msg, delay);
        }
      }
    }
  }
}
