/*
 * H5 bridge plugin that registers three tiny-app actions with the event filter. For each matching
 * event it logs the action and its parameters, then hands a JsActionRunnable to an IO executor, so
 * the service call and the reply happen off the calling thread. The schedule service is looked up
 * in a field initializer, which runs before the constructor body takes the executor from it.
 */
package com.alipay.mobile.framework.service.ext.openplatform.service;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class OpenplatFormJsPlugin extends H5SimplePlugin
{
  public static final String ADD_TO_STAGE = "addTinyAppToStage";
  public static final String EXIST_IN_STAGE = "existedTinyAppsInStage";
  public static final String LAUNCH = "launchTinyApp";
  public static final String RESULTMESSAGE = "message";
  public static final String SUCCESS = "success";
  public static final String TAG = "OpenplatFormJsPlugin";
  /**
   * The list is static and mutable, so it is shared by every instance. The static block fills it
   * once at class load, and onPrepare hands it to each filter.
   */
  public static List<String> list = new ArrayList();
  private final ThreadPoolExecutor executorIO;
  private final TaskScheduleService scheduleService = (TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());

  static
  {
    list.add("existedTinyAppsInStage");
    list.add("addTinyAppToStage");
    list.add("launchTinyApp");
  }

  public OpenplatFormJsPlugin()
  {
    this.executorIO = this.scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }

  public boolean handleEvent(H5Event event, H5BridgeContext context)
  {
    try
    {
      String action = event.getAction();
      // A null parameter object or a rejected execute call throws here or below. The catch turns
      // that into an UNKNOWN_ERROR reply to the page.
      LoggerFactory.getTraceLogger().debug("OpenplatFormJsPlugin", "action=" + action + ",Param=" + event.getParam().toJSONString());
      this.executorIO.execute(new JsActionRunnable(this, action, event, context));
    }
    catch (Exception e)
    {
      LoggerFactory.getTraceLogger().error("OpenplatFormJsPlugin", "handleEvent,\u5d29\u6e83,e=" + Log.getStackTraceString(e));
      context.sendError(event, H5Event.Error.UNKNOWN_ERROR);
    }
    // Always returns true, marking the event handled; when scheduling threw, an error result is
    // sent instead.
    return true;
  }

  @Override
  public void onPrepare(H5EventFilter filter)
  {
    filter.setEventsList(list);
  }
}
