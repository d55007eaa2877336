/*
 * Keeps the push connection running as an Android service, configuring the push manager, network
 * transport, HTTP DNS and IPC when it is created. Each start command turns the intent into a
 * trigger, hands it to a background thread, and decides from a persisted restart counter whether
 * the service is sticky. A one-shot check alarm broadcasts the package's CHECK action and is
 * rescheduled when the app moves between foreground and background. Lifecycle callbacks post
 * numbered states to NotificationServiceStateEvent: 1 created, 2 bound, 3 rebound, 4 unbound, 5
 * destroyed. The static appContext and pushManager stay null until onCreate assigns them, so the
 * static helpers depend on the service having been created.
 */
package com.alipay.pushsdk.push;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.common.amnet.api.AmnetEnvHelper;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.transport.config.TransportConfigureManager;
import com.alipay.mobile.common.transport.httpdns.AlipayHttpDnsClient;
import com.alipay.mobile.common.transport.httpdns.AlipayHttpDnsInitRunnable;
import com.alipay.mobile.common.transport.strategy.ExtTransportTunnelWatchdog;
import com.alipay.mobile.common.transport.strategy.NetworkTunnelStrategy;
import com.alipay.mobile.common.transport.utils.SharedPreUtils;
import com.alipay.mobile.common.transport.utils.TransportEnvUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.pushsdk.AliPushAppInfo;
import com.alipay.pushsdk.PushIpcHelper;
import com.alipay.pushsdk.PushIpcManager;
import com.alipay.pushsdk.amnetproxy.AmnetNotifServiceStateListener;
import com.alipay.pushsdk.amnetproxy.MasterConfigureChangedListener;
import com.alipay.pushsdk.amnetproxy.MasterProxyHttpDnsUpListener;
import com.alipay.pushsdk.amnetproxy.NetworkTunnelUpgradeManager;
import com.alipay.pushsdk.config.TransCtrlConfigHepler;
import com.alipay.pushsdk.data.ConfigData;
import com.alipay.pushsdk.push.alive.AliveReportUtils;
import com.alipay.pushsdk.push.amnet.AmnetAdapter;
import com.alipay.pushsdk.push.connectionListener.PushNetworkTunnelChangedListener;
import com.alipay.pushsdk.push.events.NotificationServiceStateEvent;
import com.alipay.pushsdk.util.AsyncTaskHelper;
import com.alipay.pushsdk.util.Constants;
import com.alipay.pushsdk.util.DataHelper;
import com.alipay.pushsdk.util.NetworkHelper;
import com.alipay.pushsdk.util.PushPreferences;
import com.alipay.pushsdk.util.PushUtil;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class NotificationService extends Service {


	private static final String TAG = LogUtil.makeLogTag("NotificationService");

	/**
	 * Created in onCreate and unregistered and nulled in onDestroy; it receives the same CHECK
	 * action that the check alarm broadcasts.
	 */
	private BroadcastReceiver clientActionReceiver;

	/**
	 * Built lazily once in setCheckAlarm and then reused, so cancelCheckAlarm cancels the same
	 * PendingIntent that was scheduled.
	 */
	private PendingIntent checkPendingIntent;

	private PermissionConfirmReceiver permissionConfirmReceiver;

	private final int retryLimit = 10;

	/**
	 * Assigned in onCreate from the PushManager singleton; onStartCommand and onDestroy
	 * dereference it without a null check.
	 */
	static PushManager pushManager = null;

	private String userId = "";

	private String utdId = "";

	private AlarmManager alarmManager = null;

	/**
	 * Set to the service itself at the very start of onCreate; startInnerService,
	 * getHttpDnsLastTime and shouldUseSticky all read it.
	 */
	public static Context appContext = null;

	/**
	 * Switched to true by the USERLEAVEHINT action and to false by BROUGHT_TO_FOREGROUND in
	 * onStartCommand.
	 */
	public static boolean inBackground = true;

	/**
	 * Starts as true and is replaced in onCreate by matching the device against the configured
	 * foreground blacklist.
	 */
	static boolean isInBlackList = true;

	/**
	 * Static, so it outlives one service instance in the same process and the HTTP DNS observer
	 * and network listener are added only once however often onCreate runs.
	 */
	private static boolean httpDnsListenersAdded = false;

	public static PushManager getPushManager() {
		return pushManager;
	}

	@Override
	public IBinder onBind(final Intent intent) {
		// Whatever happens, the finally block posts state 2, even if obtaining the binder threw
		// and null is returned.
		IBinder binder = null;

		try {
			LogCatUtil.info(TAG, "onBind()...");
			binder = PushIpcManager.getInstance().getBinder();
			return binder;
		} catch (final Exception error) {
			LogCatUtil.error(TAG, error);
			return null;
		} finally {
			NotificationServiceStateEvent.getInstance().postState(2);
		}
	}

	private static String getTriggerFromIntent(final Intent intent) {
		// Reads the AliPushAppInfo parcelable under "appinfo_parcelable"; returns null when it is
		// absent or unreadable, and onStartCommand then skips trigger work because
		// TextUtils.isEmpty(null) is true.
		try {
			AliPushAppInfo pushAppInfo = intent.getParcelableExtra("appinfo_parcelable");
			if (pushAppInfo != null) {
				return pushAppInfo.getTrigger();
			} else {
				if (LogUtil.canLog(Log.DEBUG)) {
					LogUtil.LogOut(Log.DEBUG, TAG, "onStartCommand() pushAppInfo is null.");
				}
			}
		} catch (Throwable e) {
			LogUtil.e(e.toString());
		}
		return null;
	}

	public static void startMainProcessProtection(Context ctx) {
		// Calls the static protectMainProcess(Context) by reflection; any failure, including the
		// class not existing, is swallowed, so the call does nothing when that class is not
		// packaged.
		try {

			Class<?> klass = Class.forName("com.alipay.mobile.quinox.splash.ProcessUtil");
			if (klass != null) {
				Method mMethod = klass.getDeclaredMethod("protectMainProcess", new Class<?>[] { Context.class });
				mMethod.setAccessible(true);
				mMethod.invoke(null, new Object[] { ctx });
			}
		} catch (Throwable th) {
		}
	}

	public static final Context getAppContext() {
		return appContext;
	}

	public static void checkDebuggable(Context context) {
		// Sets PushUtil.pushLinkEnabled from FLAG_DEBUGGABLE. A missing package forces it to
		// false, while other exceptions leave the previous value; getConfigAddr reads this flag,
		// so it must run first.
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					16384);
			boolean debuggable = (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
			PushUtil.pushLinkEnabled = debuggable;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.printErr(e);
			PushUtil.pushLinkEnabled = false;
		} catch (Exception e) {
			LogUtil.printErr(e);
		}
	}

	/**
	 * Starts {@link InnerService}, which enters the foreground briefly and then stops itself.
	 */
	static void startInnerService() {
		LogUtil.i("LauncherService.startInnerService");
		// Relies on appContext, so calling this before onCreate fails inside the try and only logs
		// a warning.
		try {
			Intent intent = new Intent(appContext, InnerService.class);
			appContext.startService(intent);
		} catch (Throwable e) {
			LogUtil.w("startInnerService error");
			LogUtil.printErr(e);
		}
	}

	static long getHttpDnsLastTime() {
		// Uses appContext as the preferences context, so this helper only works after onCreate has
		// run.
		return SharedPreUtils.getLonggData(appContext, "http_dns_last_time");
	}

	private void logFcmAvailability() {
		// Runs at most once every 12 hours per stored timestamp. With no stored value the
		// difference from the current time is large and the check runs. Math.abs also skips when
		// the clock has moved back by less than 12 hours.
		PushPreferences pushPref = PushPreferences.getInstance(getApplicationContext());

		long perTime = 12;
		long lastTime = pushPref.getLong("key_last_logger_time_for_fcm");
		long nowTime = System.currentTimeMillis();
		if (Math.abs(nowTime - lastTime) < TimeUnit.HOURS.toMillis(perTime)) {
			LogUtil.i("Skip check fcm but in time gap, time(" + Math.abs(nowTime - lastTime) + ") < "
					+ TimeUnit.HOURS.toMillis(perTime));
			return;
		}

		// The timestamp is saved before the status check, so a run that fails later still counts
		// toward the 12-hour gap.
		pushPref.putLong("key_last_logger_time_for_fcm", nowTime);

		int fcmRet = getFcmStatus();
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Push");
		behavor.setSeedID("FCM_AVAILABLE");
		behavor.addExtParam("availableStatus", String.valueOf(fcmRet));
		// Location extras are added only when the status is 0; every other status logs just the
		// code.
		if (fcmRet == 0) {
			Map<String, String> lbsInfo = getLbsInfo();
			if (lbsInfo != null && !lbsInfo.isEmpty()) {
				for (Map.Entry<String, String> entry : lbsInfo.entrySet()) {
					behavor.addExtParam(entry.getKey(), entry.getValue());
				}
				LogUtil.i("FCM Available, status: " + fcmRet + ", lbs: " + lbsInfo.toString());
			} else {
				LogUtil.i("FCM Available, status: " + fcmRet);
			}
		} else {
			LogUtil.i("FCM Available, status: " + fcmRet);
		}

		LoggerFactory.getBehavorLogger().event(null, behavor);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, String> getLbsInfo() {
		Map<String, String> lbsInfo = null;
		try {
			Class<?> klass = Class.forName("com.alipay.mobile.common.lbs.LBSCommonUtil");
			Method method = klass.getDeclaredMethod("getLocationInfoFromSp");
			method.setAccessible(true);
			lbsInfo = (Map<String, String>) method.invoke(null);
		} catch (Throwable e) {
			LogUtil.printErr(e);
		}
		return lbsInfo;
	}

	private int getFcmStatus() {
		// Each failing check returns its own code. 9 means the first package is absent, 1 means
		// the second is absent, 2 means its version is too old, 3 means it is disabled and 0 means
		// all checks pass. Any unexpected Throwable gives -1.
		int fcmStatus = -1;
		try {
			PackageManager packageManager = getPackageManager();
			try {
				packageManager.getPackageInfo("com.android.vending",
						PackageManager.GET_SIGNATURES | PackageManager.GET_UNINSTALLED_PACKAGES);
			} catch (PackageManager.NameNotFoundException e) {
				return 9;
			}

			PackageInfo gmscorePackageInfo = null;
			ApplicationInfo applicationInfo = null;
			try {
				gmscorePackageInfo = packageManager.getPackageInfo("com.google.android.gms",
						PackageManager.GET_SIGNATURES);
				// Integer division drops the last three digits: versionCode 9451999 gives 9451,
				// which is below 9452, so the result is 2.
				if (gmscorePackageInfo.versionCode / 1000 < 9452) {
					return 2;
				}
				applicationInfo = gmscorePackageInfo.applicationInfo;

			} catch (PackageManager.NameNotFoundException e) {
				return 1;
			}

			// PackageInfo.applicationInfo can be null, so the method falls back to a direct
			// lookup, which again maps a missing package to 1.
			if (applicationInfo == null) {
				try {
					applicationInfo = packageManager.getApplicationInfo("com.google.android.gms", 0);
				} catch (PackageManager.NameNotFoundException e) {
					return 1;
				}
			}

			if (!applicationInfo.enabled) {
				return 3;
			}


			return 0;
		} catch (Throwable e) {
		}
		return fcmStatus;
	}

	private static boolean isMiPushSdkAdded() {
		// Presence test only; the result is logged in onStartCommand and does not change its
		// behaviour.
		try {
			Class.forName("com.xiaomi.mipush.sdk.MiPushClient");
			return true;
		} catch (Exception e) {
			LogUtil.printErr(e);
			return false;
		}

	}

	/**
	 * Counts service restarts; too many restarts within a short interval switch to non-sticky mode.
	 */
	private static boolean shouldUseSticky() {

		boolean isUseSticky = true;

		// The count and window start live in PushPreferences, so they survive process restarts.
		// Trace: the first call sees 0, opens the window and stores 1; each call within 60 s
		// stores one more. The 65th call within a minute sees 64 and returns false.
		final long time = PushPreferences.getInstance(appContext).getLong("PUSH_ON_START_COMMOND_COUNT");
		long totalCount = time;
		final long interval = System.currentTimeMillis()
				- PushPreferences.getInstance(appContext).getLong("PUSH_ON_START_COMMOND_TIME");
		final long maxcount = 64;
		final int flat = 60;
		String str = null;
		if (time == 0) {
			str = "记次开始";
			PushPreferences.getInstance(appContext).putLong("PUSH_ON_START_COMMOND_TIME",
					System.currentTimeMillis());
			totalCount = time + 1;
		} else if (time < maxcount) {
			if (interval <= flat * 1000) {
				str = "%1$ds内重启次数小于%2$d次,继续记录";
				totalCount = time + 1;
			} else {
				str = "%1$ds后重启次数小于%2$d次,那么重新计录";
				totalCount = 0;
			}
		} else if (time >= maxcount) {
			if (interval <= flat * 1000) {
				isUseSticky = false;
				str = "%1$ds内重启次数大于%2$d次,记数不清,时间重置,以便下次还走到这个逻辑,出异常就是要持续用非sticky 直到超过%1$ds会恢复";
				PushPreferences.getInstance(appContext).putLong("PUSH_ON_START_COMMOND_TIME",
						System.currentTimeMillis());
			} else {
				totalCount = 0;
				str = "%1$ds之后重启次数大于%2$d次,记数清零因为在可接受的范围内还会继续sticky模式";
			}
		}

		// Formatting is guarded separately so that a logging failure cannot stop the new count
		// from being saved below.
		try {
			LogUtil.d(String.format(str, flat, maxcount) + " isUseSticky totalCount:" + totalCount
					+ " interval:" + interval + " isSticky:" + isUseSticky);

		} catch (Exception e) {
			LogUtil.printErr(e);
		}
		PushPreferences.getInstance(appContext).putLong("PUSH_ON_START_COMMOND_COUNT", totalCount);
		return isUseSticky;
	}

	/**
	 * Returns true when the device model starts with one of the listed model prefixes.
	 */
	static boolean isDeviceInBlackList() {
		try {
			List<String> models = new ArrayList<String>();
			models.add("Coolpad A8");
			models.add("Coolpad Y91");
			models.add("ZUK");
			models.add("ONE E1001");
			models.add("GN151");
			models.add("vivo Y51A");
			models.add("vivo Y51");
			models.add("vivo Y31A");
			models.add("vivo Y51t L");
			models.add("vivo Y31");
			models.add("vivo Y51n");
			models.add("vivo V3");
			models.add("Lenovo TB3-850M");
			models.add("vivo X3L");
			models.add("vivo Y35A");
			models.add("M636");
			// Uses prefix matching, so a listed prefix also matches longer model names that start
			// with it; if reading the model throws, the method logs and returns false.
			String model = Build.MODEL;
			for (String prefix : models) {
				if (model.startsWith(prefix)) {
					return true;
				}
			}
		} catch (Throwable e) {
			LogUtil.e("device in black list: " + Build.MODEL);
		}
		return false;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Everything runs inside one Throwable catch, so a failing step silently skips all later
		// steps. The order matters: appContext is set first because later helpers read it, and
		// checkDebuggable runs before getConfigAddr.
		try {
			appContext = this;
			AliveReportUtils.saveServiceStartTime(this);
			checkDebuggable(appContext);

			try {
				// The blacklist is a comma-separated preference in which empty entries are
				// ignored; when the preference is empty, a single built-in entry is used instead.
				SharedPreferences sp = appContext.getSharedPreferences("ForegroundServiceBlackList", Context.MODE_MULTI_PROCESS);
				String configVal = sp.getString("blacklist", "");

				Set<String> blacklist = new HashSet<String>();
				if (!TextUtils.isEmpty(configVal)) {
					String[] splitResult = configVal.split(",");
					for (String str : splitResult) {
						if (!TextUtils.isEmpty(str)) {
							blacklist.add(str);
						}
					}
				}else {
					blacklist.add("xiaomi_23");
				}

				// Each of manufacturer and brand is lower-cased and tested alone and with "_" plus
				// SDK_INT. For example, the entry "acme_23" matches manufacturer "ACME" on API 23
				// but not on API 24.
				isInBlackList = blacklist.contains(Build.MANUFACTURER.toLowerCase())
						|| blacklist.contains(Build.MANUFACTURER.toLowerCase() + "_" + Build.VERSION.SDK_INT)
						|| blacklist.contains(Build.BRAND.toLowerCase())
						|| blacklist.contains(Build.BRAND.toLowerCase() + "_" + Build.VERSION.SDK_INT);

				LogUtil.d("device's MANUFACTURER:" + Build.MANUFACTURER + ", BRAND:" + Build.BRAND
						+ ", SDK_INT: " + Build.VERSION.SDK_INT + ", mIsInBlackList: " + isInBlackList
						+ ", configVal: " + configVal);

			} catch (Throwable e) {
				LogUtil.printErr(e);
			}

			// Only on releases before API 18 does the service itself enter the foreground, with an
			// empty Notification.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
				startForeground(168816881, new Notification());
			}

			Handler h = new Handler(Looper.getMainLooper());
			// LauncherStartChecker runs on the main looper 10 s after creation.
			h.postDelayed(new LauncherStartChecker(this), 10000);

			pushManager = PushManager.getInstance(getApplicationContext());
			// The same PushManager instance is handed to AmnetAdapter so both use one connection
			// owner.
			AmnetAdapter.getInstance().pushManager = pushManager;



			getConfigAddr();

			PushAppInfo appInfo = new PushAppInfo(this);
			userId = appInfo.getUserId();
			LogUtil.d("Notification start getUserId is:" + userId);
			// Reconnection state is reset for each new service instance.
			ReconnectionTask.reset();



			try {
				DelayedPushMessageManager.getInstance(appContext).init();
			} catch (Throwable e) {
				LogUtil.e("DelayedPushMessageManager initManager exception: " + Log.getStackTraceString(e));
			}

			try {
				// If this lookup fails, alarmManager stays null and setCheckAlarm and
				// cancelCheckAlarm quietly do nothing.
				alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			} catch (Throwable e) {
				LogUtil.e("getSystemService(Context.ALARM_SERVICE) exception: " + Log.getStackTraceString(e));
			}

			clientActionReceiver = new ClientActionReceiver(this);
			final IntentFilter filter = new IntentFilter();

			// Actions are prefixed with the package name so each app's push service only reacts to
			// its own broadcasts; screen on and off are also received.
			filter.addAction(getPackageName() + ".push.action.CONNECT");
			filter.addAction(getPackageName() + ".push.action.KEEPLIVE");
			filter.addAction(getPackageName() + ".push.action.CHECK");
			filter.addAction(Intent.ACTION_SCREEN_ON);
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			registerReceiver(clientActionReceiver, filter);

			// The first check alarm uses the foreground interval, converted from seconds to
			// milliseconds.
			setCheckAlarm(ClientActionReceiver.fgAlarmInterval * (long) (1000));

			try {
				TransportEnvUtil.setContext(getApplicationContext());
				AmnetEnvHelper.setAppContext(getApplicationContext());
			} catch (Throwable e) {
				LogUtil.printErr(e);
			}

			TransportConfigureManager.getInstance().updateConfig(getApplicationContext());
			TransportConfigureManager.getInstance().addConfigureChangedListener(
					MasterConfigureChangedListener.getInstance());
			NetworkTunnelStrategy.getInstance().addNetworkTunnelChangedListener(
					PushNetworkTunnelChangedListener.getInstance());
			NetworkTunnelStrategy.getInstance().init(appContext, DeviceInfo.createInstance(appContext).getmDid());
			ExtTransportTunnelWatchdog.getInstance().pushProcCrashTick(getApplicationContext());

			// This decides PushConnectConfig.useAmnet, which resetCheckTimer consults before
			// rescheduling the alarm.
			boolean isUseAmnet = NetworkTunnelStrategy.getInstance().isCanUseAmnetOnOnlyPush();
			PushConnectConfig.getInstance().setUseAmnet(isUseAmnet);
			LogUtil.d("isUseAmnet:" + PushConnectConfig.getInstance().useAmnet);

			AmnetNotifServiceStateListener amnetNotifServiceStateListener = AmnetNotifServiceStateListener
					.getInstance();
			amnetNotifServiceStateListener.setPushManager(pushManager);
			NotificationServiceStateEvent.getInstance().getObservable().addObserver(amnetNotifServiceStateListener);

			AlipayHttpDnsInitRunnable alipayHttpDnsInitRunnable = new AlipayHttpDnsInitRunnable(
					getApplicationContext(), 0, false);
			// run() is called directly, so HTTP DNS initialisation happens synchronously on the
			// calling thread rather than on a new thread.
			alipayHttpDnsInitRunnable.run();
			if (!httpDnsListenersAdded) {
				AlipayHttpDnsClient.getDnsClient().addHttpDnsUpdateObserver(new MasterProxyHttpDnsUpListener());
				AlipayHttpDnsClient.getDnsClient().registerNetworkListener(getApplicationContext());
				httpDnsListenersAdded = true;
			}

			// Network work is deferred 8 s so it does not run during creation.
			AsyncTaskHelper.runDelayed(new DelayedNetworkTask(this), 8000L);
			TransCtrlConfigHepler.testNotifyConfigUpdate();
			NetworkTunnelUpgradeManager.lightUp();

			try {
				PushIpcHelper.init(getApplicationContext());
				PushIpcHelper.connect();
			} catch (Exception e) {
				LogUtil.printErr(e);
			}

			String serviceName = "NotificationService";
			TianyanMonitorDelegator.putCyclicalReportDelegate(serviceName, new AliveReportDelegate(this));

			startMainProcessProtection(this);
			// State 1 is posted only when every earlier step completed without throwing.
			NotificationServiceStateEvent.getInstance().postState(1);

			try {
				permissionConfirmReceiver = new PermissionConfirmReceiver();
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction("com.eg.android.AlipayGphone.permission.storage.ACTION");
				// Registered on appContext, which is this service, and unregistered in onDestroy
				// when non-null.
				appContext.registerReceiver(permissionConfirmReceiver, intentFilter);
			} catch (Throwable e) {
				LogUtil.printErr(e);
			}

			logFcmAvailability();
		} catch (Throwable e) {
			LogUtil.printErr(e);
		}

	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		// Defaults are non-sticky and trigger "10". A null intent keeps "10", so trigger work
		// still runs.
		int startCommandResult = Service.START_NOT_STICKY;
		String action = "";
		String ext = "";
		String triger = "10";

		try {
			boolean ret = isMiPushSdkAdded();
			LogUtil.d("isMiPushSdkAdded:" + ret);

			LogUtil.d("onStartCommand: intent=" + intent);
			if (intent != null) {

				LogUtil.d("onStartCommand: action=" + intent.getAction());

				String cockroachAction = appContext.getPackageName() + ".intent.action.COCKROACH";
				action = intent.getAction();
				// For this action the extra is only checked and logged; an unexpected value
				// produces a warning and nothing else.
				if (cockroachAction.equals(action)) {
					String data = intent.getStringExtra("cockroach");

					if (TextUtils.isEmpty(data) || (!TextUtils.isEmpty(data) && !TextUtils.equals(data, "cockroach-PPreotect"))) {
						if (LogUtil.canLog(Log.WARN)) {
							LogUtil.LogOut(Log.WARN, TAG, "onStartCommand data isn't expected and do something");
						}
					}

					if (LogUtil.canLog(Log.INFO)) {
						LogUtil.LogOut(Log.INFO, TAG, "onStartCommand getMonitorLogger push,proc_guard," + data
								+ ", osVERSION=" + Build.VERSION.RELEASE + ", MODEL=" + Build.MODEL);
					}
					// Framework actions clear the trigger, so they skip user refresh and the
					// trigger thread but still update the sticky counter.
					triger = "";

				} else if ("com.alipay.mobile.framework.USERLEAVEHINT".equals(action)) {
					inBackground = true;
					LogUtil.setBgState(true);
					// Switches the check alarm to the background interval; resetCheckTimer does
					// nothing when Amnet is not in use.
					resetCheckTimer((long) ClientActionReceiver.bgAlarmInterval * 1000);
					triger = "";
				} else if ("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND".equals(action)) {
					inBackground = false;
					LogUtil.setBgState(false);
					resetCheckTimer((long) ClientActionReceiver.fgAlarmInterval * 1000);
					triger = "";
				} else if ("push.KeepAlive".equals(action)) {
					LoggerFactory.getTraceLogger().info("SelfKiller", "NotificationService startMain");
					try {
						String serviceName = intent.getStringExtra("serviceName");
						LoggerFactory.getTraceLogger().info("SelfKiller",
								"NotificationService startMain serviceName:" + serviceName);
						// The keep-alive start is moved to its own thread with the requested
						// serviceName; failures are only logged.
						new Thread(new DelayedKeepAliveStarter(this, serviceName)).start();
					} catch (Throwable e) {
						LoggerFactory.getTraceLogger().warn("NotificationService", e);
					}
					triger = "";
				} else {
					// Any other action takes its trigger from the intent's parcelable, which may
					// be null.
					triger = getTriggerFromIntent(intent);
				}
			}
			String stateCache = Constants.triggerName(triger);
			LogUtil.d("onStartCommand Received start id " + startId + " , flags=" + flags + " , action "
					+ action + "trigerEvent " + stateCache);
			LogUtil.d("onStartCommand: trigerEvent=" + triger + ", curUserId=" + ext);

			// Trigger work refreshes userId and utdId from PushAppInfo, pushes userId into
			// pushManager, and starts a thread named after the trigger. A config request thread
			// also starts, but only when the network is available.
			if (!TextUtils.isEmpty(triger)) {
				PushAppInfo pushAppInfo = new PushAppInfo(appContext);
				userId = pushAppInfo.getUserId();
				utdId = pushAppInfo.getUtdId();

				if (ext.length() > 0) {
					pushAppInfo.setUserId(ext);
					userId = ext;
				}
				pushManager.userId = userId;
				LogUtil.d("refreshUserId mUserId=" + userId + ", mUtdId=" + utdId);

				ServiceTriggerRunnable starter = new ServiceTriggerRunnable(this, triger);
				Thread thread = new Thread(starter, "pTriger" + Constants.triggerName(triger));
				thread.start();

				if (NetworkHelper.isNetworkAvailable(appContext)) {
					DelayedConfigStarter config = new DelayedConfigStarter(this);
					new Thread(config, "ConfigRequestThread").start();
				}
			}

			// Evaluated on every start that reaches here; if anything earlier throws,
			// START_NOT_STICKY is returned and the counter is not updated.
			boolean isUseSticky = shouldUseSticky();
			if (isUseSticky) {
				startCommandResult = Service.START_STICKY;
			}
			return startCommandResult;
		} catch (Throwable e) {
			LogUtil.printErr(e);
		}
		return startCommandResult;
	}

	@Override
	public boolean onUnbind(final Intent arg0) {
		try {
			LogUtil.d("onUnbind()...");

			NotificationServiceStateEvent.getInstance().postState(4);
		} catch (final Exception e) {
			LogUtil.printErr(e);
			return false;
		}

		// Returning true lets the system call onRebind, which posts state 3, for later binds.
		return true;
	}

	@Override
	public void onRebind(Intent intent) {
		LogCatUtil.info(TAG, "onRebind()...");
		NotificationServiceStateEvent.getInstance().postState(3);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (LogUtil.canLog(Log.INFO)) {
			LogUtil.LogOut(Log.INFO, TAG, "onDestroy()...");
		}

		// Each teardown step has its own try so that one failure does not skip the rest.
		try {
			MonitorFactory.getMonitorContext().flushMonitorData();
			LogUtil.d("Notification Service, onDestroy, flush monitor data.");
		} catch (Throwable th) {
			LogUtil.printErr(th);
		}

		try {
			stopForeground(true);
		} catch (Throwable e) {
			LogUtil.printErr(e);
		}

		try {
			// Resetting these fields lets a later onCreate initialise the manager again from
			// scratch.
			DelayedPushMessageManager manager = DelayedPushMessageManager.getInstance(appContext);
			// The alarm manager and flag are cleared under the class lock so a later init sees a
			// consistent uninitialised manager.
			synchronized (DelayedPushMessageManager.class) {
				manager.alarmManager = null;
				manager.initialized.set(false);
			}
		} catch (Throwable e) {
			LogUtil.e("DelayedPushMessageManager uninitManager exception: " + e.toString());
		}

		try {
			if (permissionConfirmReceiver != null) {
				appContext.unregisterReceiver(permissionConfirmReceiver);
			}
		} catch (Throwable e) {
			LogUtil.printErr(e);
		}

		if (LogUtil.canLog(Log.DEBUG)) {
			LogUtil.LogOut(Log.DEBUG, TAG, "stop()...");
		}

		// Cancels the pending CHECK alarm so it does not fire after the service is gone.
		cancelCheckAlarm();

		try {
			unregisterReceiver(clientActionReceiver);
		} catch (Exception e) {
			if (LogUtil.canLog(Log.VERBOSE)) {
				LogUtil.LogOut(Log.VERBOSE, TAG, Log.getStackTraceString(e));
			}
		}
		clientActionReceiver = null;

		pushManager.stop();
		PushSettingInfo settingInfo = new PushSettingInfo(appContext);
		// The service restarts only when a user id is known and push is enabled. It sends
		// START_PUSHSERVICE with trigger "16" under the key getTriggerFromIntent reads, so the new
		// start takes the trigger path.
		if (pushManager.userId != null && pushManager.userId.length() > 0) {
			if (settingInfo.isPushEnabled()) {
				if (LogUtil.canLog(Log.INFO)) {
					LogUtil.LogOut(Log.INFO, TAG, "onDestroy() will restart this service.");
				}
				final Intent intent = new Intent();
				intent.setPackage(getApplicationContext().getPackageName());
				intent.setAction(getApplicationContext().getPackageName()
						+ ".push.action.START_PUSHSERVICE");
				AliPushAppInfo aliPushAppInfo = new AliPushAppInfo();
				aliPushAppInfo.setTrigger("16");
				Bundle bundle = new Bundle();
				bundle.putParcelable("appinfo_parcelable", aliPushAppInfo);
				intent.putExtras(bundle);
				startService(intent);
			}
		}

		userId = "";

		try {
			// Drops all IPC callbacks so clients registered with this instance are released.
			PushIpcManager.getInstance().getCallbackList().unregisterAll();
		} catch (Throwable e) {
			if (LogUtil.canLog(Log.VERBOSE)) {
				LogUtil.LogOut(Log.VERBOSE, TAG, Log.getStackTraceString(e));
			}
		}

		NotificationServiceStateEvent.getInstance().postState(5);
	}

	private void cancelCheckAlarm() {
		try {
			// Does nothing when the alarm was never scheduled or the AlarmManager lookup failed.
			if (alarmManager != null && checkPendingIntent != null) {
				alarmManager.cancel(checkPendingIntent);
			}
		} catch (Exception e) {
			if (LogUtil.canLog(Log.VERBOSE)) {
				LogUtil.LogOut(Log.VERBOSE, TAG, Log.getStackTraceString(e));
			}
		}
	}

	public final void resetCheckTimer(final long time) {
		// Reschedules only when Amnet is in use; otherwise the alarm stays as originally set in
		// onCreate.
		if (PushConnectConfig.getInstance().useAmnet) {
			LogUtil.d("checktime is:" + time);
			cancelCheckAlarm();
			setCheckAlarm(time);

		}
	}

	protected final void setCheckAlarm(long time) {
		// Uses a fixed request code and the same action each time, so every call refers to one
		// PendingIntent. Setting it again replaces the previous one-shot alarm.
		if (checkPendingIntent == null) {
			final Intent intent = new Intent();
			intent.setPackage(appContext.getPackageName());
			intent.setAction(appContext.getPackageName() + ".push.action.CHECK");
			checkPendingIntent = PendingIntent.getBroadcast(this, 100, intent, 0);
		}

		try {
			if (alarmManager != null && checkPendingIntent != null) {
				// From KitKat on, PushManager.setReflectTimer is tried first; when it returns
				// false, the code falls back to a plain RTC_WAKEUP alarm at now plus time.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					boolean ret = PushManager.setReflectTimer(alarmManager, System.currentTimeMillis() + time,
							checkPendingIntent);
					if (ret) {
						return;
					} else {
						if (LogUtil.canLog(Log.INFO)) {
							LogUtil.LogOut(Log.INFO, TAG, "setReflectTimer ret=" + ret);
						}
					}
				}
				alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, checkPendingIntent);
			}
		} catch (Exception e) {
			if (LogUtil.canLog(Log.VERBOSE)) {
				LogUtil.LogOut(Log.VERBOSE, TAG, Log.getStackTraceString(e));
			}
		}
	}

	private void getConfigAddr() {
		// Seeds the stored push address when no cfgId is saved. In debuggable builds, it can then
		// override host, port and version from Constants.getPushAddr; any exception, including a
		// null ConfigData, is logged and ends the method.
		PushAddrConfig config = new PushAddrConfig(this);
		DataHelper dataHelper = new DataHelper(config.context);
		ConfigData configData = dataHelper.getConfigData();
		try {
			config.host = configData.cfgId;
			if (config.host == null || config.host.length() <= 0) {
				config.backupHost = Constants.DEFAULT_HOST;
				config.port = 443;
				config.apiUrl = "0";
				config.secureUrl = "0";
				config.fallbackUrl = "1";
				// The version is kept as a string in config.url and parsed back to an int just
				// below.
				config.url = String.valueOf(Constants.PUSH_VERSION);
				if (LogUtil.canLog(Log.DEBUG)) {
					LogUtil.LogOut(Log.DEBUG, PushAddrConfig.logTag, "push dest==>" + config.backupHost
							+ ":" + config.port + ":" + config.url + ":" + config.apiUrl);
				}

				ConfigData configData2 = new ConfigData();
				configData2.cfgId = "";
				configData2.host = config.backupHost;
				configData2.port = config.port;
				configData2.version = Integer.valueOf(config.url);
				configData2.apiUrl = config.apiUrl;
				configData2.secureUrl = config.secureUrl;
				configData2.fallbackUrl = Integer.valueOf(config.fallbackUrl);
				DataHelper dataHelper2 = new DataHelper(config.context);
				dataHelper2.saveConfigData(configData2);
			} else {
				if (LogUtil.canLog(Log.INFO)) {
					LogUtil.LogOut(Log.INFO, PushAddrConfig.logTag, "push use config data based on cfgId:"
							+ config.host);
				}
			}

			if (PushUtil.pushLinkEnabled) {
				int logLevel = Constants.getLogLevel();
				if (logLevel >= LogUtil.LOG_LEVEL_INFO) {
					LogUtil.CONFIGURE_ENABLE = true;
				}
				LogUtil.d("getConfigAddr push logLevel=" + logLevel + ", configurable="
						+ LogUtil.CONFIGURE_ENABLE);

				if (PushUtil.pushLinkEnabled) {
					Map<String, String> pushAddr = Constants.getPushAddr(config.context);
					if (pushAddr != null) {
						String cfgHost = pushAddr.get("host");
						String cfgPort = pushAddr.get("port");
						String cfgVersion = pushAddr.get("version");
						LogUtil.d("getConfigAddr pushAddr==> host=" + cfgHost + ", port=" + cfgPort
								+ ", version=" + cfgVersion);

						if (cfgHost == null || cfgHost.length() <= 0) {
							LogUtil.d("getConfigAddr push cfgHost is invalid.");
						} else {
							// The override record holds only the host and, when given, the port
							// and version, and it is saved in place of the stored config. A
							// non-numeric port or version throws before saving, so nothing is
							// written.
							ConfigData configData2 = new ConfigData();
							DataHelper dataHelper2 = new DataHelper(config.context);
							configData2.host = cfgHost;
							if (cfgPort != null && cfgPort.length() > 0) {
								configData2.port = Integer.parseInt(cfgPort);
							}
							if (cfgVersion != null && cfgVersion.length() > 0) {
								configData2.version = Integer.parseInt(cfgVersion);
							}
							dataHelper2.saveConfigData(configData2);
						}
					}
				}
			}
		} catch (Exception e) {
			if (LogUtil.canLog(Log.VERBOSE)) {
				LogUtil.LogOut(Log.VERBOSE, PushAddrConfig.logTag, Log.getStackTraceString(e));
			}
		}
	}

	public static class InnerService extends Service {

		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}

		@Override
		public void onCreate() {
			LogUtil.i("InnerService.onCreate");
			super.onCreate();
		}

		@Override
		public void onDestroy() {
			LogUtil.d("InnerService.onDestroy");
			try {
				stopForeground(true);
				LogUtil.d("InnerService.stopForeground: " + Build.VERSION.SDK_INT);
			} catch (Throwable e) {
				LogUtil.printErr(e);
			}

			super.onDestroy();
		}

		@Override
		public int onStartCommand(Intent intent, int flags, int startId) {
			LogUtil.i("InnerService.onStartCommand");

			try {
				int FOREGROUND_SERVICE_ID = 168816881;

				startForeground(FOREGROUND_SERVICE_ID, new Notification());
				LogUtil.i("InnerService.startForeground: " + Build.VERSION.SDK_INT);
			} catch (Throwable e) {
				LogUtil.printErr(e);
			}

			try {
				stopSelf();
				LogUtil.i("InnerService.stopSelf: " + Build.VERSION.SDK_INT);
			} catch (Throwable e) {
				LogUtil.printErr(e);
			}

			// Non-sticky, so the system does not recreate this short-lived service after it is
			// killed.
			return Service.START_NOT_STICKY;
		}
	}
}
