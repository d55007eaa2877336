/*
 * Reacts to system date or time change broadcasts and, only while the app runs in the background,
 * re-runs GestureDataCenter's time-based gesture strategy.
 */
package com.alipay.mobile.security.gesture.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

/**
 * 监听系统日期、时间改变通知
 */
final class TimeChangedReceiver extends BroadcastReceiver {
	
	final ChangedTimeReceiver receiver;
	
	TimeChangedReceiver(ChangedTimeReceiver receiver) {
		this.receiver = receiver;
	}

	public final void onReceive(final Context context, final Intent intent) {
		LoggerFactory.getTraceLogger().debug("ChangedTimeService", "收到了时间的状态的变更广播: " + ActivityHelper.isBackgroundRunning());
		try {
			//应用在后台时日期或时间被修改，重新执行时间相关的手势策略
			if (ActivityHelper.isBackgroundRunning()
					&& (intent.getAction().equalsIgnoreCase(Intent.ACTION_DATE_CHANGED) || //改变日期
							intent.getAction().equalsIgnoreCase(Intent.ACTION_TIME_CHANGED))) { //改变时间

				GestureDataCenter gestureManager = GestureDataCenter.getInstance();
				gestureManager.gestureStrategyTime();
			}
		} catch (Throwable ex) {
			// Only a fixed message is logged, without the exception itself.
			LoggerFactory.getTraceLogger().error("ChangedTimeService", "启动锁屏广播异常");
		}
	}

}
