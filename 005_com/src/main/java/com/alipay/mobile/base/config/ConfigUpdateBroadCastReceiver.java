/*
 * Broadcast receiver that acts on two intents. A login broadcast makes ConfigService refresh for
 * the userId extra, and an activity-resume broadcast makes it load config. onReceive builds a join
 * point and hands it to the Monitor around-advice, which runs the handling body, times it and logs
 * the receiver class, the intent and the elapsed milliseconds. The static join-point description
 * is built once in the static initializer and reused for every broadcast.
 */
package com.alipay.mobile.base.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.Monitor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.AlipayApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class ConfigUpdateBroadCastReceiver
  extends BroadcastReceiver
{
  /**
   * Static description of the onReceive execution, set once by ajc$preClinit and shared by every
   * join point that onReceive makes.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  
  static
  {
    ajc$preClinit();
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("ConfigUpdateBroadCastReceiver.java", ConfigUpdateBroadCastReceiver.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.base.config.ConfigUpdateBroadCastReceiver", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 13);
  }
  
  /**
   * Null intents and other actions are ignored. When ConfigService cannot be found, the broadcast
   * is dropped without error. A login intent with no userId extra passes null to
   * refreshAfterLogin.
   */
  private static final void onReceive_aroundBody0(ConfigUpdateBroadCastReceiver receiver, Context paramContext, Intent paramIntent, JoinPoint joinPoint)
  {
    if (paramIntent == null) {
      return;
    }
    if ("com.alipay.security.login".equals(paramIntent.getAction()))
    {
      String userId = paramIntent.getStringExtra("userId");
      ConfigService configService = (ConfigService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
      if (configService != null) {
        configService.refreshAfterLogin(userId);
      }
    }
    else if ("com.alipay.mobile.framework.ACTIVITY_RESUME".equals(paramIntent.getAction()))
    {
      ConfigService configService = (ConfigService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
      if (configService != null) {
        configService.loadConfig();
      }
    }
  }
  
  // Woven Monitor advice: runs the receiver body and logs how long it took.
  private static final Object onReceive_aroundBody1$advice(ConfigUpdateBroadCastReceiver receiver, Context paramContext, Intent paramIntent, JoinPoint joinPoint, Monitor monitor, AroundClosure closure, JoinPoint adviceJoinPoint)
  {
    TraceLogger traceLogger = LoggerFactory.getTraceLogger();
    // args[1] is the Intent because getArgs keeps the context, intent order given to makeJP. The
    // advice returns null because onReceive is void.
    Object[] args = adviceJoinPoint.getArgs();
    Object target = adviceJoinPoint.getThis();
    long startTime = System.currentTimeMillis();
    onReceive_aroundBody0(receiver, paramContext, paramIntent, joinPoint);
    long endTime = System.currentTimeMillis();
    traceLogger.info("Monitor", new StringBuilder("onReceive at: ").append(target.getClass().getName()).append(", Intent: ").append(args[1].toString()).append(", cost:").append(endTime - startTime).append(" ms.").toString());
    return null;
  }
  
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    // The receiver is passed as both the this and the target object of the join point.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramContext, paramIntent);
    onReceive_aroundBody1$advice(this, paramContext, paramIntent, joinPoint, Monitor.aspectOf(), null, joinPoint);
  }
}
