/*
 * Shared helpers for passing H5 events between processes. Message types are stored in a bundle
 * under MSG_TYPE, as JS_API_CALL for requests and JS_API_CALL_RESULT for results. H5EventToBundle
 * flattens an event into string and boolean entries: url, appId, clientId, func, msgType,
 * keepCallback and param. toH5EventWhitExtra reads those entries back into an event aimed at the
 * single mock page. A static map keeps bridge contexts by event id: a context must be stored with
 * putSubProH5BridgeContext before its result arrives, and getSubProH5BridgeContext finds it again
 * by the result's id.
 */
package com.alipay.mobile.nebulabiz.process.handler;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5EventHandlerService;
import com.alipay.mobile.nebula.basebridge.H5BasePage;
import com.alipay.mobile.nebula.process.H5EventHandler;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.process.mock.H5MockPageManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class H5ProcessUtil {

  public static final String TAG = "H5MultiProcess";

  public static final String MSG_TYPE = "msg_type";
  public static final int JS_API_CALL = 20000067;
  public static final int JS_API_CALL_RESULT = 20000202;

  /**
   * Keyed by event id; storing a second context under the same id replaces the first.
   */
  private static Map<String, H5BridgeContext> h5BridgeContextMap = new ConcurrentHashMap<>();
  /**
   * Filled on the first lookup that finds a service; while it stays null, every call looks it up
   * again.
   */
  private static H5EventHandler h5EventHandler;

  public static Bundle H5EventToBundle(H5Event event) {
    // Uses the event's own param as the JSON payload.
    return H5EventToBundle(event,event.getParam());
  }

  public static Bundle H5EventToBundle(H5Event event, JSONObject jsParam) {
    Bundle bundle = new Bundle();
    // url and appId are written only when the target is an H5Page; otherwise the receiving side
    // reads them as absent.
    if (event.getTarget() instanceof H5Page) {
      bundle.putString("url", ((H5Page) event.getTarget()).getUrl());
      bundle.putString("appId",
          H5Utils.getString(((H5Page) event.getTarget()).getParams(), "appId"));
    }
    bundle.putString("clientId", event.getId());
    bundle.putString("func", event.getAction());
    bundle.putString("msgType", event.getType());
    bundle.putBoolean("keepCallback", event.isKeepCallback());

    // The check is on the event's own param, but the text written is jsParam's JSON, so an event
    // without params sends no param entry.
    if (event.getParam() != null) {
      bundle.putString("param", jsParam.toString());
    }

    return bundle;
  }

  public static H5Event bundleToH5Event(Bundle bundle) {
    // No extra and a null context, so the mock page keeps whatever context it was created with.
    return toH5EventWhitExtra(bundle,null,null);
  }

  public static H5EventHandler getH5EventHandler() {
    if (h5EventHandler == null) {
      h5EventHandler = (H5EventHandler) H5Utils.findServiceByInterface(H5EventHandlerService.class.getName());
    }
    return h5EventHandler;
  }

  /**
   * Returns the stored bridge context; it is removed unless the callback is kept.
   */
  public static H5BridgeContext getSubProH5BridgeContext(H5Event event, boolean keep) {
    // For example, a result with keepCallback false removes the entry, so a second result with the
    // same id finds null; with keepCallback true the context stays for later results.
    if (!keep) {
      return h5BridgeContextMap.remove(event.getId());
    } else {
      return h5BridgeContextMap.get(event.getId());
    }
  }

  public static void putSubProH5BridgeContext(H5Event event, H5BridgeContext bridgeContext) {
    h5BridgeContextMap.put(event.getId(), bridgeContext);
  }

  /**
   * Every rebuilt event targets one shared mock page, and each call overwrites that page's url and
   * appId with this bundle's values, so the page reflects the most recent message.
   */
  public static H5Event toH5EventWhitExtra(Bundle bundle,Object extra,Context context){
    String clientId = H5Utils.getString(bundle, "clientId");
    String func = H5Utils.getString(bundle, "func");
    String msgType = H5Utils.getString(bundle, "msgType");
    boolean keep = H5Utils.getBoolean(bundle, "keepCallback", false);
    String param = H5Utils.getString(bundle, "param", null);
    String url = H5Utils.getString(bundle, "url");
    String appId = H5Utils.getString(bundle, "appId");
    H5Page h5Page = H5MockPageManager.getInstance(context);
    // The context is replaced only when one is given and the page is an H5BasePage.
    if (h5Page instanceof H5BasePage&&context!=null)
      ((H5BasePage) h5Page).setH5Context(context);
    if (h5Page != null) {
      h5Page.getPageData().setPageUrl(url);
      h5Page.getParams().putString("appId", appId);
      h5Page.getParams().putBoolean("isTinyApp", true);
    }
    H5Event.Builder builder = new H5Event.Builder();
    // Missing bundle entries become the corresponding fields of the built event; keepCallback
    // defaults to false.
    builder.action(func).param(H5Utils.parseObject(param)).target(null)
        .type(msgType).id(clientId).keepCallback(keep).target(h5Page).alreadyHandle(false).extra(extra);
    return builder.build();
  }

}
