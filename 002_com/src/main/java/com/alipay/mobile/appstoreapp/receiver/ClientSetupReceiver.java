/*
 * Broadcast receiver that hands login and logout events to background tasks. onReceive packs
 * itself, the context, the intent and a join point into an OnReceiveClosure and passes it to
 * AliAspectCenter; the closure's run calls onReceiveBody, which dispatches on the intent action to
 * the URGENT executor acquired at construction.
 */
package com.alipay.mobile.appstoreapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.concurrent.ThreadPoolExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClientSetupReceiver extends BroadcastReceiver
{
  private static final String TAG = "ClientSetupReceiver";
  /**
   * Built once in the static initializer, before any onReceive call needs it for Factory.makeJP.
   */
  private static JoinPoint.StaticPart onReceiveStaticPart;
  private final ThreadPoolExecutor executorURGENT;
  private final TaskScheduleService scheduleService = (TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());

  static
  {
    initJoinPoints();
  }

  public ClientSetupReceiver()
  {
    // scheduleService is assigned by its field initializer before this body runs, so it is already
    // available when the URGENT executor is acquired.
    this.executorURGENT = this.scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
  }

  private static void initJoinPoints()
  {
    Factory localFactory = new Factory("ClientSetupReceiver.java", ClientSetupReceiver.class);
    onReceiveStaticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onReceive", "com.alipay.mobile.appstoreapp.receiver.ClientSetupReceiver", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 35);
  }

  // Actual receiver work, invoked through the aspect closure
  static final void onReceiveBody(ClientSetupReceiver paramClientSetupReceiver, Context paramContext, Intent paramIntent, JoinPoint paramJoinPoint)
  {
    LoggerFactory.getTraceLogger().debug("ClientSetupReceiver", "onReceive:" + paramIntent.getAction());
    // A login intent is passed on to ClientSetupTask together with the intent; logout starts
    // LogoutTask without the intent; any other action, including a null one, is only logged.
    if ("com.alipay.security.login".equals(paramIntent.getAction()))
    {
      LoggerFactory.getTraceLogger().debug("ClientSetupReceiver", "login");
      paramClientSetupReceiver.executorURGENT.execute(new ClientSetupTask(paramClientSetupReceiver, paramIntent));
    }
    else if ("com.alipay.security.logout".equals(paramIntent.getAction()))
    {
      LoggerFactory.getTraceLogger().debug("ClientSetupReceiver", "login out");
      paramClientSetupReceiver.executorURGENT.execute(new LogoutTask(paramClientSetupReceiver));
    }
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    JoinPoint localJoinPoint = Factory.makeJP(onReceiveStaticPart, this, this, paramContext, paramIntent);
    // The array order receiver, context, intent, join point must match the indexes
    // OnReceiveClosure reads back.
    AliAspectCenter.aspectOf().doAspect(new OnReceiveClosure(new Object[] { this, paramContext, paramIntent, localJoinPoint }).linkClosureAndJoinPoint(69648));
  }
}
