/*
 * Decides whether and how to guide the user to turn on location. isNeedGuideCode filters result
 * codes, two config values switch the bottom tip bar on or off and set how often it may show, and
 * the last show time is kept in a private preference file. showTipGuide attaches a single
 * LocationTipBar to the bottom of the activity's content FrameLayout, reusing one that is already
 * there, and hideTipGuide removes it. showDialogGuide hands over to the permission guide service,
 * asking for the location-service type instead of the location permission when an EMUI system on
 * Android 7.0+ has location switched off.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5bridge;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.provider.Settings.Secure;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideCallback;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideService;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.mobile.commonbiz.locpermissionsetting.LocationPermissionSetting;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class LocationGuideUtils {
	private static final String TAG = "LocationGuideUtils";

	/**
	 * Detects EMUI by reading the ro.build.version.emui system property.
	 */
	private static boolean isEmui() {
		// Any non-empty first output line from getprop counts as EMUI; on an IOException, or when
		// readLine returns null, the result is false. The finally block closes the streams and
		// destroys the process in every case.
		String line = "";
		BufferedReader input = null;
		Process p = null;
		try {
			p = Runtime.getRuntime().exec("getprop ro.build.version.emui");
			input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
			line = input.readLine();
			input.close();
		} catch (IOException ex) {
			O2OLog.getInstance().warn(TAG, ex);
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					O2OLog.getInstance().warn(TAG, e);
				}
			}
			if (p != null) {
				try {
					p.getOutputStream().close();
					p.getErrorStream().close();
				} catch (IOException e) {
					O2OLog.getInstance().warn(TAG, e);
				}
				p.destroy();
			}
		}

		return !TextUtils.isEmpty(line);
	}
	/**
	 * Returns false for a null context or when the platform setting guide is unsupported; true
	 * only means the jump was requested.
	 */
	public static boolean goLocationSetting(Context context) {
		if (context == null) {
			return false;
		}
		if (!supportGoSetting()) {
			return false;
		}

		LocationPermissionSetting.jumpPermissionPage(context);
		return true;
	}

	public static boolean hideTipGuide(Activity activity) {
		if (activity == null) {
			return false;
		}

		Window window = null;
		View decorView = null;
		ViewGroup parent = null;
		int childCount = 0;
		int i;
		View child = null;

		window = activity.getWindow();
		if (window == null) {
			O2OLog.getInstance().debug(TAG, "hideTipGuide window null");
			return false;
		}

		decorView = window.getDecorView();
		if (decorView != null) {
			// Only the first LocationTipBar found is removed, and the method then returns true; it
			// returns false when none is attached.
			parent = (ViewGroup) decorView.findViewById(android.R.id.content);
			childCount = parent.getChildCount();
			for (i = 0; i < childCount; i++) {
				child = parent.getChildAt(i);
				if (child instanceof LocationTipBar) {
					parent.removeView(child);
					return true;
				}
			}

			return false;
		} else {
			O2OLog.getInstance().debug(TAG, "hideTipGuide decorView null");
			return false;
		}
	}

	public static boolean isNeedGuideCode(int code) {
		// code 13 only needs the guide on debug builds of pre-M VIVO devices
		if (12 == code
				|| (CommonUtils.isDebug
					&& 13 == code
					&& Build.VERSION.SDK_INT < 23
					&& "VIVO".equalsIgnoreCase(Build.MANUFACTURER))) {
			return true;
		}

		return false;
	}

	private static int getTipGuideInterval() {
		String intervalValue = GlobalConfigHelper.getConfigValue("O2O_LBS_TIP_GUIDE_INTERVAL");
		O2OLog.getInstance().debug(TAG, "O2O_LBS_TIP_GUIDE_INTERVAL" + ": " + intervalValue);

		// The value is in seconds and is compared with elapsed seconds in isTipGuideDue; a config
		// value that cannot be parsed is logged and the default is kept.
		int defaultInterval = 86400;//24小时内只展示1次

		if (!TextUtils.isEmpty(intervalValue)){
			try{
				defaultInterval = Integer.parseInt(intervalValue);
			} catch (NumberFormatException e) {
				O2OLog.getInstance().error("StackTrace", e);
			}
		}

		return defaultInterval;
	}

	private static boolean isTipGuideEnabled() {
		String enableValue = GlobalConfigHelper.getConfigValue("O2O_LBS_TIP_GUIDE_ENABLED");
		O2OLog.getInstance().debug(TAG, "O2O_LBS_TIP_GUIDE_ENABLED" + ": " + enableValue);

		// Only the exact string "false" disables the tip bar; a null or any other value leaves it
		// enabled.
		if ("false".equals(enableValue)) {
			return false; // 默认 true
		}

		return true;
	}

	private static boolean isTipGuideDue() { // 已过间隔
		int interval = getTipGuideInterval();
		if (interval <= 0) {
			return true; // 没有间隔，一直显示
		}

		Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
		SharedPreferences sharedPreferences = context.getSharedPreferences("com.alipay.android.phone.o2ocommon.locsetting",
				Context.MODE_PRIVATE);
		long lastShowTime = sharedPreferences.getLong("last_tip_show_time", 0);
		// Elapsed milliseconds are turned into whole seconds. For example, with an interval of
		// 86400, a bar last shown 90000 s ago is due and one shown 3600 s ago is not; if it was
		// never shown, lastShowTime is 0, so it is due.
		if ((System.currentTimeMillis() - lastShowTime) / 1000 <= interval) {
			return false; // 没有到间隔
		}

		return true;
	}

	/**
	 * The value must be in System.currentTimeMillis units to match the check in isTipGuideDue;
	 * commit writes it synchronously.
	 */
	static void setLastTipsShowTime(long lastShowTime) {
		Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
		SharedPreferences sharedPreferences = context.getSharedPreferences("com.alipay.android.phone.o2ocommon.locsetting",
				Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putLong("last_tip_show_time", lastShowTime).commit();
	}

	public static boolean shouldShowTipGuide(int code) {
		// Because of short-circuiting, the config and preferences are read only for codes that
		// need the guide.
		if (isNeedGuideCode(code) && isTipGuideEnabled() && isTipGuideDue()) {
			return true;
		}

		return false;
	}

	/**
	 * Caches the EMUI result so that the getprop process normally runs only once per process.
	 */
	private static Boolean emuiCache = null;

	public static boolean showDialogGuide(Activity activity, PermissionGuideCallback callback) {
		boolean result = false;
		PermissionGuideService permissionGuideService = AlipayUtils.getExtServiceByInterface(PermissionGuideService.class);
		if (permissionGuideService == null) {
			return result;
		}

		int systemVersion = Build.VERSION.SDK_INT;
		Context context = AlipayApplication.getInstance().getApplicationContext();
		int appVersion = context.getApplicationInfo().targetSdkVersion;
		boolean emui = false;
		// The EMUI and location-mode check runs only on Android 7.0+ with a target SDK of 23 or
		// higher; in all other cases the LBS type is requested.
		if (systemVersion >= Build.VERSION_CODES.N && appVersion >= Build.VERSION_CODES.M) { //7.0以上
			if (emuiCache == null) {
				emuiCache = new Boolean(isEmui());
			}
			if (emuiCache != null && emuiCache.booleanValue()) {
				emui = Secure.getInt(context.getContentResolver(), Secure.LOCATION_MODE,
						Secure.LOCATION_MODE_OFF) == Secure.LOCATION_MODE_OFF;
			}
		}

		PermissionType permissionType = (emui ? PermissionType.LBSSERVICE : PermissionType.LBS);
		result = permissionGuideService.startPermissionGuide(activity, "koubeipg", new PermissionType[]{permissionType}, callback);

		return result;
	}

	/**
	 * Height of the tip bar in dp.
	 */
	public static final int TIP_BAR_HEIGHT = 41;

	public static boolean showTipGuide(Activity activity, String spmId, String tip, String action, boolean autoHide) {
		// The code is not checked here, and the show time is not recorded; setLastTipsShowTime
		// must be called elsewhere for the interval to take effect.
		if (isTipGuideEnabled() && isTipGuideDue()) {
		} else {
			O2OLog.getInstance().debug(TAG, "showTipGuide disabled");
			return false;
		}

		Window window = null;
		View decorView = null;
		ViewGroup parent = null;
		ViewGroup.LayoutParams layoutParams = null;
		LocationTipBar tipBar = null;
		int childCount = 0;
		int i;
		View child = null;

		window = activity.getWindow();
		if (window == null) {
			O2OLog.getInstance().debug(TAG, "showTipGuide window null");
			return false;
		}

		decorView = window.getDecorView();
		if (decorView == null) {
			O2OLog.getInstance().debug(TAG, "showTipGuide decorView null");
			return false;
		}

		parent = (ViewGroup) decorView.findViewById(android.R.id.content);
		// A FrameLayout is required because the bar is placed with bottom gravity in
		// FrameLayout.LayoutParams.
		if (parent == null || !(parent instanceof FrameLayout)) {
			O2OLog.getInstance().debug(TAG, "parent: " + parent);
			return false;
		}

		childCount = parent.getChildCount();

		// An existing bar is detached and reused so that only one bar is ever attached; adding it
		// again puts it last, so it draws above the page content.
		for (i = 0; i < childCount; i++) {
			child = parent.getChildAt(i);
			if (child instanceof LocationTipBar) {
				parent.removeView(child);
				tipBar = (LocationTipBar) child;
				break;
			}
		}

		// The height is TIP_BAR_HEIGHT dp, converted to pixels, over the full width.
		layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				CommonUtils.dp2Px(TIP_BAR_HEIGHT));
		((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM;

		if (tipBar == null) {
			tipBar = new LocationTipBar(activity);
		}
		tipBar.setSpmId(spmId);
		tipBar.setMessage(tip, action);
		tipBar.setHideOnGoSetting(autoHide);

		parent.addView(tipBar, layoutParams);

		// Called every time the bar is shown, including when an existing bar is reused, and only
		// after it is attached.
		tipBar.behaviorExpose();

		return true;
	}

	public static boolean supportGoSetting() {
		return LocationPermissionSetting.isSupportGuide();
	}
}
