/*
 * Broadcast receiver that, on each broadcast, queues a LanguageSettingRunnable when the app manage
 * service exists and the user is logged in. onReceive does no work itself. It hands the aspect
 * center a closure holding the receiver, context, intent and join point, and that closure's run
 * calls refreshAppsIfLoggedIn. The runnable executes on the URGENT executor that was acquired when
 * the receiver was constructed.
 */
package com.alipay.mobile.appstoreapp.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.security.AuthService;

import java.util.concurrent.ThreadPoolExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LanguageSettingReceiver extends BroadcastReceiver {

    private static final JoinPoint.StaticPart ON_RECEIVE_JOIN_POINT;

	private final TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication
			.getInstance().getMicroApplicationContext()
			.findServiceByInterface(TaskScheduleService.class.getName());
    /**
     * Field initialisers run in order, so taskScheduleService must be looked up before this line
     * can acquire the executor; each receiver instance acquires its own.
     */
    private final ThreadPoolExecutor executor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);

    static {
        Factory factory = new Factory("LanguageSettingReceiver.java", LanguageSettingReceiver.class);
        // The static join point for onReceive is built once when the class loads.
        ON_RECEIVE_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.appstoreapp.manager.LanguageSettingReceiver",
                        "android.content.Context:android.content.Intent", "context:intent", "", "void"), 39);
    }

	/**
	 * It is static, so it takes the receiver explicitly; the closure supplies it from state slot
	 * 0.
	 */
	static final void refreshAppsIfLoggedIn(LanguageSettingReceiver receiver) {
		LogCatLog.d("LanguageSettingReceiver", "LanguageSettingReceiver receiver!");
	    AppManageService mAppCenterAppService = (AppManageService)
	            AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AppManageService.class.getName());
	      if (null == mAppCenterAppService) {
	          return;
	      }

	      AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
	      // With no auth service or no login, nothing is scheduled and the broadcast has no
	      // effect.
	      if ((null == authService) || (!authService.isLogin())) {
	          return;
	      }

	      // The refresh runs on an executor thread, not on the thread that delivered the
	      // broadcast.
	      receiver.executor.execute(new LanguageSettingRunnable(receiver, mAppCenterAppService));
       }

	@Override
	public void onReceive(Context context, Intent intent) {
		// the work runs through the aspect center, which calls refreshAppsIfLoggedIn via the closure
		JoinPoint joinPoint = Factory.makeJP(ON_RECEIVE_JOIN_POINT, this, this, context, intent);
		// The closure reads the receiver by index, so slot 0 of this array must stay the receiver.
		AliAspectCenter.aspectOf().doAspect(new LanguageSettingReceiver$AjcClosure1(
				new Object[]{this, context, intent, joinPoint}).linkClosureAndJoinPoint(69648));
	}
}
