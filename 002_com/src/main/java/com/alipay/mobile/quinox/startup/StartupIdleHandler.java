/*
 * Runs once the main thread's queue first goes idle and logs how long that took since startup. It
 * then waits 5 s on a background task before clearing the startup counters and calling stopHookDvm
 * on the main thread, and it re-enables the ipp components from the background thread.
 */
package com.alipay.mobile.quinox.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

/**
 * 主线程空闲后清理启动记录
 */
class StartupIdleHandler implements MessageQueue.IdleHandler {

	final StartupSafeguard safeguard;

	StartupIdleHandler(StartupSafeguard safeguard) {
		this.safeguard = safeguard;
	}

	@Override
	public boolean queueIdle() {
		long idleCost = System.currentTimeMillis() - safeguard.startupTime;
		TraceLogger.e("StartupSafeguard", "Monitor pending cost : " + idleCost + " ms.");
		AsyncTaskExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				try {
					//空闲后延迟5秒再清理
					Thread.sleep(5000L);
				} catch (Throwable e) {
					TraceLogger.d("StartupSafeguard", e);
				}
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new Runnable() {
					@Override
					public void run() {
						//清理历史启动记录
						SharedPreferences preferences = SharedPreferenceUtil.getInstance().getSharedPreferences(safeguard.context, "framework_preferences", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = preferences.edit();
						editor.remove("key_startup_record_times");
						editor.remove("native_crash_times");
						// apply writes the removals asynchronously.
						editor.apply();
					}
				});

				// This call runs on the background thread, so it may happen before the posted
				// removal has run.
				safeguard.setIppComponentsEnabled(true);

				handler.post(new Runnable() {
					@Override
					public void run() {

						try {
							ReflectUtil.invokeMethod(safeguard.context, "stopHookDvm", new Class[]{boolean.class}, new Object[]{true});
						} catch (Exception e) {
							TraceLogger.e("StartupSafeguard", "stopHookDvm error", e);
						}
					}
				});
			}
		}, "clear_startup_records");
		// Returning false removes this handler from the queue, so the cleanup is scheduled only
		// once.
		return false;
	}

}
