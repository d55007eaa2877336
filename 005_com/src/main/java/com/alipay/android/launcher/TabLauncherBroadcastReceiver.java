/*
 * Handles three broadcast actions (login success, gesture setting result, and config change), each
 * checked inside its own try block so that an exception is logged and control moves on to the next
 * check. The login and gesture branches may call showUserGuide, which asks GuideManager for a
 * guide type and queues a guide start as a TaskScheduleService transaction. The config branch
 * updates the monitor's traffic config and can copy and load a bundled hotpatch once per receiver
 * instance. The context from the latest broadcast is kept in mContext, and the queued transactions
 * read it when they run.
 */
package com.alipay.android.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.launcher.guide.GuideManager;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.apkutil.MiscUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.common.misc.ExtStringUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.api.H5SsoFlagHolder;
import com.alipay.mobile.hotpatch.Hotpatch;
import com.alipay.mobile.monitor.api.ClientMonitor;

import java.io.File;

public class TabLauncherBroadcastReceiver extends BroadcastReceiver {

	private boolean convenient;

	/**
	 * Overwritten on every broadcast, and read later by the transactions queued in showUserGuide,
	 * so a guide started after another broadcast uses the newer context.
	 */
	Context mContext;

	/**
	 * Cleared the first time the default hotpatch is attempted, before the copy, so a failed copy
	 * or load is not retried by this instance.
	 */
	private boolean needCheckDefaultHotpatch = true;
	private static final String TAG = "TabLauncherBroadcastReceiver";
	private static final String GESTURE_CONFIG = "GestureGuideSetEnable";
	private static final String DEFAULT_HOTPATCH_FILE = "DefaultHotpatch.apk";

	@Override
	public void onReceive(Context context, Intent i) {
		// logs how long handling the broadcast took
		TraceLogger traceLogger = LoggerFactory.getTraceLogger();
		long start = System.currentTimeMillis();
		handleReceive(context, i);
		long end = System.currentTimeMillis();
		traceLogger.info("Monitor", "onReceive at: " + getClass().getName()
				+ ", Intent: " + i.toString() + ", cost:" + (end - start) + " ms.");
	}

	private void handleReceive(Context context, Intent i) {
		mContext = context;

		// 登录成功发出的广播
		try {
			// Every path through this branch ends in a return, so a login broadcast never reaches
			// the gesture or config checks unless an exception escapes to the catch below.
			if (i != null && "com.alipay.security.login".equals(i.getAction())) {

		        H5SsoFlagHolder.setNeedAutoLogin(true);

				LoggerFactory
						.getTraceLogger()
						.debug(TAG,
								"com.alipay.security.login");
				AlipayApplication app = AlipayApplication.getInstance();
				MicroApplicationContext microCtx = app
						.getMicroApplicationContext();
				AuthService authservice = (AuthService) microCtx
						.getExtServiceByInterface(AuthService.class.getName());
				// The guide and client-event steps run only when both the auth service and its
				// user info exist, but the dump-log steps below run either way.
				UserInfo userInfo = authservice != null ? authservice.getUserInfo() : null;
				if (authservice != null && userInfo != null) {
					LoggerFactory.getTraceLogger().debug(TAG,
							"login showGuide authService");
					LoggerFactory.getLogContext().notifyClientEvent("userLogin",
							userInfo.getUserId());
					LoggerFactory.getTraceLogger().debug(TAG,
							"login showGuide loginId");
					String loginId = i.getStringExtra("logonId");
					ConfigService configService = (ConfigService) microCtx
							.findServiceByInterface(ConfigService.class
									.getName());
					if (configService == null) {
						LoggerFactory.getTraceLogger().debug(TAG,
								"configService is null");
					} else {
						String guide = configService.getConfig(GESTURE_CONFIG);
						LoggerFactory.getTraceLogger().debug(TAG,
								"GestureGuideSetEnable is = " + guide);
					}
					// When this app id is on top, the method returns here, which also skips the
					// dump-log handling further down.
					if (microCtx.findTopRunningApp() != null
							&& microCtx.findTopRunningApp().getAppId() != null
							&& microCtx.findTopRunningApp().getAppId()
									.equals("20000006")) {
						LoggerFactory.getTraceLogger().debug(
								TAG,
								"top app is 20000006  getGestureAppearMode = "
										+ userInfo.getGestureAppearMode());
						return;
					}

					// The branches are tried in order and at most one shows the guide: convenient
					// gesture mode first, then a config value that is anything but "YES" (null
					// included), then a logon id with an empty gesture password and a skip string
					// of "true". A null ConfigService skips only the second test.
					if (!TextUtils.isEmpty(userInfo.getGestureAppearMode())
							&& userInfo.getGestureAppearMode().equalsIgnoreCase(
									"convenient")) {
						convenient = true;
						LoggerFactory.getTraceLogger().debug(TAG,
								"login showGuide 1 getGestureAppearMode = "
										+ userInfo.getGestureAppearMode());
						showUserGuide();
					} else if (configService != null
							&& !"YES".equalsIgnoreCase(configService.getConfig(GESTURE_CONFIG))) {
						LoggerFactory.getTraceLogger().debug(TAG,
								"login showGuide 2");
						showUserGuide();
					}  else if (loginId != null
							&& ExtStringUtil.isEmpty(userInfo.getGesturePwd())
							&& !ExtStringUtil.isEmpty(userInfo.getGestureSkipStr())
							&& userInfo.getGestureSkipStr().equals("true")) {
						LoggerFactory.getTraceLogger().debug(TAG,
								"login showGuide 3");
						showUserGuide();
					}

				}

				String userId = i.getStringExtra("userId");
				if (userId != null) {
			        H5SsoFlagHolder.setNeedAutoLogin(true);
				}
				ConfigService configService = (ConfigService) microCtx
						.findServiceByInterface(ConfigService.class.getName());
				// Dump-log handling needs both the config service and a non-empty userId extra.
				if (configService == null || TextUtils.isEmpty(userId)) {
					return;
				}
				String dumpLog = configService.getConfig("dump_log_to_sdcard");
				if (dumpLog == null) {
					return;
				}
				// The config holds a comma-separated list, and each entry that starts with the
				// user id is reported. For example, with config "u1,u2,u10" and userId "u1",
				// events are sent for "u1" and "u10".
				String[] userIds = dumpLog.split(",");
				if (userIds == null) {
					return;
				}
				for (String id : userIds) {
					if (id != null && id.startsWith(userId)) {
						LoggerFactory.getLogContext().notifyClientEvent("dumpLogToSD", id);
					}
				}
				
				return;
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, e);
		}

		try {
			// gesture广播
			if (i != null && "com.alipay.mobile.GESTURE_SETTING_SUCESS".equals(i.getAction())) {
				LoggerFactory
						.getTraceLogger()
						.debug(TAG,
								"com.alipay.mobile.GESTURE_SETTING_SUCESS");
				// The data extra must equal one of the three state strings exactly, so any other
				// value, or null, leaves all three flags false.
				String state = i.getStringExtra("data");
				boolean isSetting = "state=settingGestureSucessAction"
						.equals(state);
				boolean isValidate = "state=validateGestureSucessAction"
						.equals(state);

				boolean isSkip = "state=skipGestureAction".equals(state);

				AuthService authservice = (AuthService) AlipayApplication
						.getInstance()
						.getMicroApplicationContext()
						.getExtServiceByInterface(AuthService.class.getName());
				UserInfo userInfo = null;
				if (authservice != null) {
					userInfo = authservice.getUserInfo();
				}
				if (userInfo == null) {
					LoggerFactory.getTraceLogger().debug(TAG,
							"userInfo is null");
				}
				boolean isConvenient = userInfo != null
						&& "convenient".equalsIgnoreCase(userInfo.getGestureAppearMode());

				LoggerFactory.getTraceLogger().debug(
						TAG,
						"isConvenient is "
								+ (isConvenient));

				// Setting or skipping shows the guide whatever the user info says, while a
				// validation shows it only for a known user not in convenient mode. For example,
				// validate with mode "convenient" shows nothing.
				if (isSetting || isSkip) {
					LoggerFactory
							.getTraceLogger()
							.debug(TAG,
									"gesture setting or skip showGuide");
					showUserGuide();
				}

				else if ((userInfo != null && !isConvenient && isValidate)) {
					LoggerFactory.getTraceLogger().debug(TAG,
							"gesture showGuide");
					showUserGuide();

				}

				return;
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, e);
		}

		try {
			// 配置变更广播
			if (i != null && "com.alipay.mobile.client.CONFIG_CHANGE".equals(i.getAction())) {
				ConfigService configService = (ConfigService) AlipayApplication
						.getInstance()
						.getMicroApplicationContext()
						.findServiceByInterface(ConfigService.class.getName());
				// An exception here, including one from a missing config service, is caught by the
				// outer block and logged, and the hotpatch step is skipped.
				String traceDegrade =  configService.getConfig("trafic_degrade_cfg");
				ClientMonitor.getInstance().updateTraficDegradeCfg(traceDegrade);
				
				// DefaultHotpatch.apk
				String isLoadDefaultHotpatch = configService.getConfig("is_use_default_hotpatch");
				LoggerFactory.getTraceLogger().debug(TAG, "needCheckDefaultHotpatch:" + needCheckDefaultHotpatch);
				// The config value is compared ignoring case, so "TRUE" also enables the one-time
				// hotpatch check.
				if (needCheckDefaultHotpatch && "true".equalsIgnoreCase(isLoadDefaultHotpatch)) {
					needCheckDefaultHotpatch = false;
					// The patch goes under a "hotpatch" folder in the app's private files
					// directory, which is created first if it is absent.
					File patchPath = new File(context.getFilesDir(), "hotpatch");
					if (!patchPath.exists()) {
						patchPath.mkdirs();
					}
					File defaultHotpatch = new File(patchPath, DEFAULT_HOTPATCH_FILE);
					LoggerFactory.getTraceLogger().debug(TAG, "copy hotpatch to " + defaultHotpatch.getAbsolutePath());
					boolean copy = MiscUtils.fileFromAssets(DEFAULT_HOTPATCH_FILE, context.getAssets(), defaultHotpatch.getAbsolutePath());
					// If the copy from assets failed or left no file, the method gives up, and
					// because the flag is already cleared this instance will not try again.
					if (!copy || !defaultHotpatch.exists()) {
						return;
					}
					try {
						boolean loadPatch = Hotpatch.loadPatch(defaultHotpatch.getAbsolutePath(),null,null);
						LoggerFactory.getTraceLogger().error(TAG, "load hotpatch: " + loadPatch);
						if (!loadPatch) {
							return;
						}
						// After a successful load, the monitor service is started by class name
						// with an action built from the package name, for example "com.example"
						// gives "com.example.monitor.action.LOAD_HOTPATCH".
						Intent mIntent = new Intent();  
						mIntent.setClassName(context, "com.alipay.mobile.logmonitor.ClientMonitorService");
						mIntent.setAction(context.getPackageName()+".monitor.action.LOAD_HOTPATCH");
						context.startService(mIntent);
					} catch (Throwable e) {
						LoggerFactory.getTraceLogger().error(TAG, e);
					}
				}
			}

		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, e);
		}

	}

	/**
	 * Guide type 3 queues the Hongbao guide, type 2 queues nothing, and any other type is passed
	 * to startGuide. Work is queued as a transaction rather than run here, and getId() hands the
	 * transaction's id to GuideManager.
	 */
	private void showUserGuide() {
		final int guideType = GuideManager.getInstance().isStartGuide(mContext);
		LoggerFactory.getTraceLogger().debug(TAG, "guideType = " + guideType);
		if (guideType == 3) {
			TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication
			.getInstance().getMicroApplicationContext().findServiceByInterface(
					TaskScheduleService.class.getName());
			taskScheduleService.addTransaction(new TaskScheduleService.Transaction() {
	
				@Override
				public void run() {
					GuideManager.getInstance().startHongbaoGuide(mContext, getId());
				}
			});
		} else if (guideType != 2) {
			TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication
			.getInstance().getMicroApplicationContext()
			.findServiceByInterface(TaskScheduleService.class.getName());
			LoggerFactory.getTraceLogger().debug(TAG, "add TaskScheduleService..");
			taskScheduleService.addTransaction(new TaskScheduleService.Transaction() {

				@Override
				public void run() {
					GuideManager.getInstance().startGuide(mContext, guideType, getId());
				}
			});
		}

	}
}
