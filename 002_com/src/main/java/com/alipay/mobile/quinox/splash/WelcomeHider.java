/*
 * Hides the splash views only after both the welcome page and the tab launcher have reported
 * ready, then reports startup time once. The setters write shared static flags, and each setter
 * ignores a null activity or a scheme launch. hideWelcome moves to the UI thread and checks the
 * flags under the class lock. If they are set, it clears the progress bar and logo images and
 * makes welcome_page invisible. It may then call recordStartupTime by reflection on the stored
 * callback, and finally drops the callback. If either flag is still false, the call does nothing,
 * so a later call must retry.
 */
package com.alipay.mobile.quinox.splash;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Method;

public class WelcomeHider {
	static boolean mWelcomeFinished = false;//欢迎页是否加载完成了
	static boolean mTabLauncherReady = false;
	static boolean mTabLauncherOnGlobalLayout = false;
	public static long mTargetHideWelcomeTime = 0;
    private static final String TAG = "WelcomeHider";
	
	public static boolean isWelcomeFinished() {
		return mWelcomeFinished;
	}

	public static boolean isTabLauncherReady() {
		return mTabLauncherReady;
	}
	
	public static boolean isTabLauncherOnGlobalLayout() {
		return mTabLauncherOnGlobalLayout;
	}
	
	/**
	 * This setter takes the class lock that hideWelcome's UI task holds, so a flag change cannot
	 * land between that task's checks.
	 */
	public static void setWelcomeFinished(Activity activity, boolean welcomeFinished) {
		if (activity != null && !LaunchUtil.isSchemeLaunch(activity)) {
			synchronized (WelcomeHider.class) {
				mWelcomeFinished = welcomeFinished;
				LoggerFactory.getTraceLogger().debug(TAG, "setWelcomeFinished:"+welcomeFinished);
			}
		}
	}

	public static void setTabLauncherReady(Activity activity, boolean tabLauncherReady) {
		if (activity != null && !LaunchUtil.isSchemeLaunch(activity)) {
			synchronized (WelcomeHider.class) {
				mTabLauncherReady = tabLauncherReady;
				LoggerFactory.getTraceLogger().debug(TAG, "setTabLauncherReady:"+mTabLauncherReady);
			}
		}
	}
	
	/**
	 * Like the other setters, this one ignores a null activity and scheme launches. This flag only
	 * decides whether the callback fires after a hide.
	 */
	public static void setTabLauncherOnGlobalLayout(Activity activity, boolean tabLauncherOnGlobalLayout) {
		if (activity != null && !LaunchUtil.isSchemeLaunch(activity)) {
			mTabLauncherOnGlobalLayout = tabLauncherOnGlobalLayout;
			LoggerFactory.getTraceLogger().debug(TAG, "setTabLauncherOnGlobalLayout:"+mTabLauncherOnGlobalLayout);
		}
	}
	
	static Object mCallback = null;
	/**
	 * Any object works as the callback, provided it has a public no-argument recordStartupTime
	 * method, which hideWelcome looks up by reflection.
	 */
	public static void setStartupTimeCallback(Object sLogCallback)
	{
		mCallback = sLogCallback;
		LoggerFactory.getTraceLogger().debug(TAG, "setStartupTimeCallback:"+(sLogCallback==null?null:sLogCallback.toString()));
	}
	
	/**
	 * 在欢迎页和首页都准备好后，在UI线程上隐藏启动界面，并触发一次启动耗时回调。
	 */
    public static void hideWelcome(final Activity activity) {
        if (activity == null) {
            return;
        }

        // if start from scheme, we don't process here
        activity.runOnUiThread(new Runnable() {
			@Override
            public void run() {
				synchronized (WelcomeHider.class) {
					try {
						// The scheme-launch check runs again here, and a scheme launch leaves the
						// views untouched and keeps the callback.
						if (activity != null && !LaunchUtil.isSchemeLaunch(activity)) {
							// we need check welcome page and tab fragment first
							if (!mWelcomeFinished) {
								LoggerFactory.getTraceLogger().debug(TAG, "hideWelcome fail, welcome not done.");
								return;
							}
							if (!mTabLauncherReady) {
								LoggerFactory.getTraceLogger().debug(TAG, "hideWelcome fail, tablauncher not done.");
								return;
							}

							// 关闭进度条
							ProgressBar progressBar = (ProgressBar) activity.findViewById(ResUtils.getResId(activity, "id", "welcomeLoadingProgressBar"));
							if (progressBar != null) {
								progressBar.setProgress(100);
								progressBar.setVisibility(View.INVISIBLE);
							}

							ImageView imageView = (ImageView) activity.findViewById(ResUtils.getResId(activity, "id", "client_bg_logo"));
							// If any of these three views is missing, the call on it throws. The
							// outer catch logs the error, the welcome page stays visible and the
							// callback is kept.
							imageView.setImageResource(android.R.color.transparent);
							imageView.setVisibility(View.GONE);
							ImageView center_logo = (ImageView) activity.findViewById(ResUtils.getResId(activity, "id", "center_logo"));
							center_logo.setImageResource(android.R.color.transparent);
							center_logo.setVisibility(View.GONE);

							ImageView client_bg = (ImageView) activity.findViewById(ResUtils.getResId(activity, "id", "client_bg"));
							client_bg.setBackgroundResource(android.R.color.transparent);
							client_bg.setImageResource(android.R.color.transparent);

							boolean result = false;
							View decorView = activity.getWindow().getDecorView();
							if (decorView != null) {
								// post queues the hide behind pending UI work and returns false
								// when it could not queue the runnable.
								result = decorView.post(new Runnable() {

									@Override
									public void run() {
										View welcomePage = activity.findViewById(ResUtils.getResId(activity, "id", "welcome_page"));
										if (welcomePage != null) {
											welcomePage.setVisibility(View.INVISIBLE);
										}
									}
								});
							}

							// When queuing failed, welcome_page is hidden directly on this UI pass
							// instead.
							if (!result) {
								View welcomePage = activity.findViewById(ResUtils.getResId(activity, "id", "welcome_page"));
								if (welcomePage != null) {
									welcomePage.setVisibility(View.INVISIBLE);
								}
							}
							LoggerFactory.getTraceLogger().debug(TAG, "hideWelcome success.");

							// The startup-time callback fires only when the tab launcher has also
							// reported its global layout. A reflection failure is logged as a
							// warning and does not undo the hide.
							if (mTabLauncherOnGlobalLayout) {
								// 触发一次回调
								try {
									if (mCallback != null) {
										Method recordStartupTime = mCallback.getClass().getMethod("recordStartupTime");
										recordStartupTime.invoke(mCallback);
									}
								} catch (Throwable e) {
									LoggerFactory.getTraceLogger().warn(TAG, e);
								}
							}

							// The callback is cleared after every completed hide, whether or not
							// it fired, so one stored callback reports at most once.
							mCallback = null;
						}
					} catch (Throwable t) {
						LoggerFactory.getTraceLogger().error(TAG, t);
					}
				}
			}
        });
    }
}
