/*
 * Holds back the launcher's deferred startup work until two things have happened: a local
 * "com.alipay.security.login" broadcast marks the user as logged in, and the TabLauncher window is
 * in front. The broadcast starts the work itself if the top activity's class name ends with
 * TabLauncher; otherwise a later window-focus gain does. handleStartup starts the
 * TABLAUNCHER_ACTIVATED pipeline at once and queues the IDLE pipeline for when the calling
 * thread's message queue goes idle. A static flag limits this to once per process.
 */
package com.alipay.android.launcher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.lang.ref.WeakReference;

/**
 * 程序启动阶段的辅助工具。
 * 
 */
public class StartupRuler {
	private final static String TAG = "StartupRuler";

    LocalBroadcastManager mLocalBroadcastManager;
    private SecurityLoginBroadcastReceiver mLoginReceiver;

	/**
	 * Set only by this instance's own receiver, so each StartupRuler knows only about broadcasts
	 * it received itself.
	 */
	boolean mIsLogin = false;
	/**
	 * Process-wide. It is set by the first handleStartup call and never cleared, and while it is
	 * true, new instances register no receiver.
	 */
	private static boolean mTabLauncherActivied = false;

	class SecurityLoginBroadcastReceiver extends BroadcastReceiver {
		// 收到安全插件发送的login事件广播, 整个桌面启动可以开始加载耗时操作了
		@Override
		public void onReceive(Context context, Intent intent) {
			// Unregistering first means each receiver handles at most one login broadcast.
			mLocalBroadcastManager.unregisterReceiver(this);
			mIsLogin = true;
			LoggerFactory.getTraceLogger().info("Pipeline", "onReceive() action=" + intent.getAction() + "\n" +
			"StartupRuler.unregisterReceiver(new SecurityLoginBroadcastReceiver) = > mIsLogin=true");

			MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
			WeakReference<Activity> mTopActivity = microApplicationContext.getTopActivity();
			Activity topActivity = mTopActivity.get();
			if (topActivity != null) {
				String topActivityName = topActivity.getClass().getName();
				// Matching on the class-name suffix means startup fires from the broadcast only
				// when the launcher screen is already on top.
				if(topActivityName.endsWith("TabLauncher")) {
					handleStartup();
				}
			}
		}
	}

    public StartupRuler(Context context) {
    	LoggerFactory.getTraceLogger().info("Pipeline", "new StartupRuler()");

    	// This is an instance field and is still null here, so every new instance registers its
    	// own receiver until startup has run.
    	if (mLocalBroadcastManager == null && !mTabLauncherActivied) {
    	    mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
    	    SecurityLoginBroadcastReceiver loginReceiver = new SecurityLoginBroadcastReceiver();
    	    mLoginReceiver = loginReceiver;
	        IntentFilter loginFilter = new IntentFilter();
	        loginFilter.addAction("com.alipay.security.login");
	        mLocalBroadcastManager.registerReceiver(loginReceiver, loginFilter);
	        LoggerFactory.getTraceLogger().info("Pipeline", "StartupRuler.registerReceiver(new SecurityLoginBroadcastReceiver)");
        }
    }

    /***
     * 启动TabLauncher激活的Pipeline, 并在消息队列空闲时启动IDLE Pipeline
     */
    public static void handleStartup() {
    	// This early return makes both pipelines start at most once, however many instances or
    	// callbacks reach here.
    	if (mTabLauncherActivied) {
    		return;
    	}
    	mTabLauncherActivied = true;

    	LoggerFactory.getTraceLogger().error("Pipeline","PIPELINE_TABLAUNCHER_ACTIVATED : start");
		
    	final MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
		microApplicationContext.getPipelineByName("com.alipay.mobile.PORTAL_TABLAUNCHER_ACTIVATED").start();

		// 创建一个idle消息, 当前面的msg被处理完后, 再执行.
		Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
			@Override
			public boolean queueIdle() {
				LoggerFactory.getTraceLogger().error("Pipeline","PIPELINE_IDLE  : start");
				// microApplicationContext is captured as a final local so the handler can use it
				// when the queue later goes idle.
				microApplicationContext.getPipelineByName("com.alipay.mobile.PORTAL_IDLE").start();
				// return false, 表示执行完后, handler就不再执行了
				return false;
			}
		});
	}

    /**
     * Returns true when focus is gained after the login broadcast, even if startup already ran
     * earlier, since handleStartup simply returns in that case. Once startup has run by any path,
     * this also removes this instance's receiver if it is still registered.
     */
    public boolean ruleOnWindowFocusChanged(boolean hasFocus) {
    	boolean handled = false;
    	LoggerFactory.getTraceLogger().info("Pipeline", "StartupRuler.ruleOnWindowFocusChanged(hasFocus="+hasFocus+", mIsLogin="+mIsLogin+")");
    	if (hasFocus && mIsLogin) {
			handleStartup();
			handled =  true;
			}
		if (mTabLauncherActivied && mLoginReceiver != null) {
			mLocalBroadcastManager.unregisterReceiver(mLoginReceiver);
			mLoginReceiver = null;
		}
		return handled;
}
}
