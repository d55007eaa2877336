/*
 * Wires framework hooks when it is constructed: it attaches a status-bar advice to the
 * setContentView overloads of the two base activity classes, registers a callback for the process
 * going to the foreground or background, and registers five broadcast receivers, each with its own
 * action filter. Several actions go to more than one receiver: BROUGHT_TO_FOREGROUND and
 * USERLEAVEHINT each reach three, and login and ACTIVITY_RESUME each reach two. All registration
 * happens in the constructor, so building a second instance registers a second set of receivers.
 */
package com.alipay.mobile.base;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.base.alivereport.AliveReportBroadCastReceiver;
import com.alipay.mobile.base.notification.widget.NotificationStarter;
import com.alipay.mobile.base.receiver.SensorMonitorReceiver;
import com.alipay.mobile.base.config.ConfigUpdateBroadCastReceiver;
import com.alipay.mobile.base.security.CIReceiver;
import com.alipay.mobile.common.fgbg.ProcessFgBgWatcher;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.security.BgRunningPrompter;
import com.alipay.mobile.statusbar.DefaultStatusBarAdvice;

public class MetaInfo extends BaseMetaInfo {
	public MetaInfo() {
	    // Advice is matched by these literal signature strings, which is why all three
	    // setContentView overloads of both base classes are spelled out one by one.
	    FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{
	    		"void com.alipay.mobile.framework.app.ui.BaseActivity.setContentView(int layoutResID)",
	    		"void com.alipay.mobile.framework.app.ui.BaseActivity.setContentView(View view)",
	    		"void com.alipay.mobile.framework.app.ui.BaseActivity.setContentView(View view, ViewGroup.LayoutParams params)",
	    		"void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.setContentView(int layoutResID)",
	    		"void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.setContentView(View view)",
	    		"void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.setContentView(View view, ViewGroup.LayoutParams params)"
	    		}, new DefaultStatusBarAdvice());
	    //监听程序前后台切换
		BgRunningPrompter bgRunningPrompter = new BgRunningPrompter();
		ProcessFgBgWatcher.getInstance().registerCallback(bgRunningPrompter);
		// The framework's foreground, resume, pause and leave broadcasts feed the alive report and
		// the use-time records.
		IntentFilter aliveFilter = new IntentFilter();
		aliveFilter.addAction("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND");
		aliveFilter.addAction("com.alipay.mobile.framework.ACTIVITY_RESUME");
		aliveFilter.addAction("com.alipay.mobile.framework.ACTIVITY_PAUSE");
		aliveFilter.addAction("com.alipay.mobile.framework.USERLEAVEHINT");
		// This test action shares the alive-report receiver only to log a monitor point when
		// HostUtil allows it; it does not touch the report or the use-time records.
		aliveFilter.addAction("com.alipay.mobile.ANDFIX_TEST_BROADCAST");
		// Registration goes through LocalBroadcastManager, so these receivers only get intents
		// sent through the same local manager in this process, not global system broadcasts.
		LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
				.registerReceiver(new AliveReportBroadCastReceiver(), aliveFilter);
		// Login and logout start or stop the message notification.
		IntentFilter notificationFilter = new IntentFilter();
		notificationFilter.addAction("com.alipay.security.login");
		notificationFilter.addAction("com.alipay.security.logout");
		LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
				.registerReceiver(new NotificationStarter(), notificationFilter);
		// Leaving and returning time the background stay; the wake-up timer checks it.
		IntentFilter sensorFilter = new IntentFilter();
		sensorFilter.addAction("com.alipay.mobile.framework.USERLEAVEHINT");
		sensorFilter.addAction("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND");
		sensorFilter.addAction("com.alipay.mobile.TIMER_AUTO_WAKEUP");
		LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
				.registerReceiver(new SensorMonitorReceiver(), sensorFilter);
		// A return to the foreground after a leave hint runs the injection check.
		IntentFilter ciFilter = new IntentFilter();
		ciFilter.addAction("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND");
		ciFilter.addAction("com.alipay.mobile.framework.USERLEAVEHINT");
		LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
				.registerReceiver(new CIReceiver(), ciFilter);
		// Login and each activity resume refresh the config service.
		IntentFilter configFilter = new IntentFilter();
		configFilter.addAction("com.alipay.security.login");
		configFilter.addAction("com.alipay.mobile.framework.ACTIVITY_RESUME");
		// ACTIVITY_RESUME also reaches AliveReportBroadCastReceiver above, so a single resume both
		// updates use time and refreshes config.
		LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
				.registerReceiver(new ConfigUpdateBroadCastReceiver(), configFilter);
	}
}
