/*
 * Broadcast receiver that, on each broadcast, queues a LocationChangedRunnable with the received
 * intent, but only when AppManageService and AuthService are present and a user is logged in.
 * onReceive hands the aspect center a closure holding the receiver, context, intent and join
 * point, and that closure's run calls handleLocationChanged. The work then runs on the URGENT
 * executor acquired when the receiver was constructed. getAdapterService lazily fills and caches
 * an OpenplatformAdapterService per receiver instance.
 */
package com.alipay.mobile.appstoreapp.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;
import com.alipay.mobile.framework.service.ext.security.AuthService;

import java.util.concurrent.ThreadPoolExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LocationChangedReceiver extends BroadcastReceiver {

	private static final JoinPoint.StaticPart ON_RECEIVE_JOIN_POINT;
	
	/**
	 * Null until getAdapterService first finds the service; a null lookup is retried on the next
	 * call.
	 */
	OpenplatformAdapterService adapterService;
	private final TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication
			.getInstance().getMicroApplicationContext()
			.findServiceByInterface(TaskScheduleService.class.getName());
    /**
     * This depends on taskScheduleService being initialised on the line above, because field
     * initialisers run in order.
     */
    private final ThreadPoolExecutor executor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);

	static {
		Factory factory = new Factory("LocationChangedReceiver.java", LocationChangedReceiver.class);
		// The static join point for onReceive is built once when the class loads and is reused for
		// every broadcast.
		ON_RECEIVE_JOIN_POINT = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.appstoreapp.manager.LocationChangedReceiver",
						"android.content.Context:android.content.Intent", "context:intent", "", "void"), 48);
	}

	/**
	 * It is static, so it takes the receiver whose cached adapter service it fills.
	 */
	static OpenplatformAdapterService getAdapterService(LocationChangedReceiver receiver) {
		if (receiver.adapterService == null) {
			receiver.adapterService = (OpenplatformAdapterService) MicroServiceUtil.getExtServiceByInterface(OpenplatformAdapterService.class);
		}
		return receiver.adapterService;
	}

	static final void handleLocationChanged(LocationChangedReceiver receiver, Intent intent) {
        LogCatLog.d("LocationChangedReceiver", "LocationChangedReceiver receiver!");
        AppManageService mAppCenterAppService = (AppManageService)
		        AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AppManageService.class.getName());
      if (null == mAppCenterAppService) {
          return;
      }

      AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
      // With no auth service or no login, the broadcast is dropped without scheduling anything.
      if ((null == authService) || (!authService.isLogin())) {
          return;
      }

      // The intent is handed to the runnable, which runs later on the executor thread.
      receiver.executor.execute(new LocationChangedRunnable(receiver, intent, mAppCenterAppService));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// the work runs through the aspect center, which calls handleLocationChanged via the closure
		JoinPoint joinPoint = Factory.makeJP(ON_RECEIVE_JOIN_POINT, this, this, context, intent);
		// The closure reads the receiver from slot 0 and the intent from slot 2, so this array
		// order must not change.
		AliAspectCenter.aspectOf().doAspect(new LocationChangedReceiver$AjcClosure1(
				new Object[]{this, context, intent, joinPoint}).linkClosureAndJoinPoint(69648));
	}
}
