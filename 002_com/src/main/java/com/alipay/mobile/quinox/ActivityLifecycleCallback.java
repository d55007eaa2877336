/*
 * Tracks the app's activity lifecycle through static counters. startedActivityCount drives
 * background detection, resumedActivityCount drives foreground detection, and sAlive counts
 * created minus destroyed activities. The first onActivityCreated runs and removes the queued
 * first-activity callbacks. When the last started activity stops, the class logs the event and
 * reflectively invokes an onBackground method on the registered background callback. Resuming any
 * activity other than the listed login, launcher and permission activities clears
 * StartupSafeguard's pending flag and reports startup success five seconds later. SharedPrefLagFix
 * is called on every stop and when the last activity is destroyed.
 */
package com.alipay.mobile.quinox;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.Callback;
import com.alipay.mobile.quinox.utils.SharedPrefLagFix;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
	private static int startedActivityCount;
	private static int resumedActivityCount;
	private static boolean firstActivityCreated = false;
	/**
	 * Set on any resume and never reset by this class.
	 */
	public  static boolean didOnResumeBefore      = false;
	private static Object  backgroundCallback = null;
	private static Method  backgroundMethod = null;
	private static final LinkedHashSet firstActivityCallbacks = new LinkedHashSet ();
	public static int sAlive = 0;

	public static void addFirstActivityCreatedCallback(Callback callback) {
		synchronized (ActivityLifecycleCallback.class) {
			firstActivityCallbacks.add(callback);
		}
	}

	/**
	 * Activity lifecycle callbacks need API 14, so on older platforms both this and
	 * isApplicationInForeground return false.
	 */
	public static boolean isApplicationInBackground() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return false;
		} else {
			return startedActivityCount == 0;
		}
	}

	public static boolean isApplicationInForeground() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return false;
		} else {
			return resumedActivityCount > 0;
		}
	}
	
	public static boolean isFirstActivityCreated() {
		synchronized (ActivityLifecycleCallback.class) {
			return firstActivityCreated;
		}
	}
	
	/**
	 * Null clears both fields. Otherwise getDeclaredMethod looks for a no-argument onBackground
	 * declared on the object's own class. If none is found, the callback is stored but never
	 * invoked.
	 */
	public static void setBackgroundCallback(Object callback) {
		if (callback == null) {
			backgroundCallback = null;
			backgroundMethod = null;
			return;
		}
		backgroundCallback = callback;
		try {
			backgroundMethod = backgroundCallback.getClass().getDeclaredMethod("onBackground");
			backgroundMethod.setAccessible(true);
		} catch (Throwable t) {
			backgroundMethod = null;
			TraceLogger.w("ActivityLifecycleCallback", t);
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle b) {
		sAlive++;
		// A quick check outside the lock; the flag is then set under the lock. Callbacks added
		// after this point stay queued and this class does not run them.
		if (firstActivityCreated) {
			return;
		}
		synchronized (ActivityLifecycleCallback.class) {
			firstActivityCreated = true;
			try {
				if (!firstActivityCallbacks.isEmpty()) {
					Iterator iterator = firstActivityCallbacks.iterator();
					// Each callback is removed after it runs. A callback that throws ends the
					// loop, leaving it and the callbacks after it in the set.
					while (iterator.hasNext()) {
						((Callback) iterator.next()).onCallback(activity);
						iterator.remove();
					}
				}
			} catch (Throwable e) {
				TraceLogger.w("ActivityLifecycleCallback", e);
			}
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Waits for pending SharedPreferences work once no created activity remains.
		if (--sAlive <= 0) {
			SharedPrefLagFix.waitToFinish();
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		resumedActivityCount--;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		resumedActivityCount++;
		didOnResumeBefore = true;

		try {
			String clazzName = activity.getClass().getName();
			// Launcher, login and permission-gate screens don't count as a completed startup.
			if (!("com.eg.android.AlipayGphone.AlipayLogin".equals(clazzName)
					|| "com.alipay.mobile.quinox.LauncherActivity".equals(clazzName)
					|| "com.alipay.mobile.quinox.LauncherActivity.alias".equals(clazzName)
					|| "com.alipay.mobile.permission.PermissionGateActivity".equals(clazzName))) {
				StartupSafeguard.getInstance().setStartupPending(false);
				// The Handler binds to the calling thread's looper, the main thread for lifecycle
				// callbacks.
				Handler handler = new Handler();
				TimeUnit timeUnit = TimeUnit.SECONDS;
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						StartupSafeguard.getInstance().onStartupSuccessPerform();
					}
				}, timeUnit.toMillis(5));
			}
		} catch (Throwable t) {
			TraceLogger.w("Quinox.ActivityLifecycleCallback", t);
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle b) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
		startedActivityCount++;
	}

	@Override
	public void onActivityStopped(Activity activity) {
		startedActivityCount--;
		// Switching from activity A to B starts B (count 2) before A stops (count 1), so only
		// leaving the app brings the count to 0.
		if (startedActivityCount == 0) {
			TraceLogger.w("ActivityLifecycleCallback", "application is being background");
			if (backgroundCallback != null && backgroundMethod != null) {
				try {
					backgroundMethod.invoke(backgroundCallback);
				} catch (Throwable t) {
					TraceLogger.w("ActivityLifecycleCallback", t);
				}
			}
		}
		// Runs on every stop, not only on the transition to background.
		SharedPrefLagFix.timeWait();
	}
}
