/*
 * Runs one tiny-app bridge action on a background thread. It looks up AppManageService, chooses a
 * branch by the action string (query apps in stage, add an app to stage, or launch an app), and
 * copies the service's reply into a JSON object with success and message keys. That object is sent
 * back through the bridge context.
 */
package com.alipay.mobile.framework.service.ext.openplatform.service;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

final class JsActionRunnable
  implements Runnable
{
  /**
   * All four fields are captured in the constructor by OpenplatFormJsPlugin.handleEvent and only
   * read in run.
   */
  final String action;
  final H5Event event;
  final H5BridgeContext context;
  final OpenplatFormJsPlugin plugin;

  JsActionRunnable(OpenplatFormJsPlugin plugin, String action, H5Event event, H5BridgeContext context)
  {
    this.plugin = plugin;
    this.action = action;
    this.event = event;
    this.context = context;
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final void run()
  {
    AppManageService appManageService = (AppManageService)MicroServiceUtil.getExtServiceByInterface(AppManageService.class);
    JSONObject result = new JSONObject();
    // An action matching none of the three branches still sends a result, as an empty JSON object.
    if ("existedTinyAppsInStage".equals(this.action))
    {
      JSONObject existedResult = appManageService.existedTinyAppsInStage(this.event.getParam());
      // A missing "success" key counts as false, so a bridge result is still sent.
      if (existedResult.getBooleanValue("success"))
      {
        // Only the success branch of the query returns a data field taken from the service reply;
        // its message is set to an empty string.
        result.put("data", existedResult.getJSONObject("data"));
        LoggerFactory.getTraceLogger().debug("OpenplatFormJsPlugin", "existedTinyAppsInStage,data=" + existedResult.toJSONString());
        result.put("success", existedResult.getBoolean("success"));
        result.put("message", "");
      }
      else
      {
        // On failure, data is put explicitly as null, and the message comes from the service's
        // "resultMessage" key rather than "message".
        result.put("data", null);
        result.put("success", existedResult.getBoolean("success"));
        result.put("message", existedResult.getString("resultMessage"));
      }
    }
    else if ("addTinyAppToStage".equals(this.action))
    {
      JSONObject addResult = appManageService.addTinyAppToStage(this.event.getParam());
      // Add and launch copy success and resultMessage as they are, with no data field; fastjson
      // getBoolean yields null when the key is absent, so success can be null here.
      result.put("success", addResult.getBoolean("success"));
      result.put("message", addResult.getString("resultMessage"));
      LoggerFactory.getTraceLogger().debug("OpenplatFormJsPlugin", "ADD_TO_STAGE," + addResult.toJSONString());
    }
    else if ("launchTinyApp".equals(this.action))
    {
      JSONObject launchResult = appManageService.launchTinyApp(this.event.getParam());
      result.put("success", launchResult.getBoolean("success"));
      result.put("message", launchResult.getString("resultMessage"));
      LoggerFactory.getTraceLogger().debug("OpenplatFormJsPlugin", "LAUNCH," + launchResult.toJSONString());
    }
    // Exactly one bridge result is sent per run, from the executor thread rather than the thread
    // that received the event.
    this.context.sendBridgeResult(result);
  }
}
