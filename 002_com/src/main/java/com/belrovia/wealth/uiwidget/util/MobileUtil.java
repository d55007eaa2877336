/*
 * Static helpers for screen measurements, dp/px/sp conversion, image URL size suffixes, network
 * state, soft keyboard control and a few device queries. The unit conversions all read density
 * values from the default display of the launcher agent's application context, and the URL helpers
 * use those conversions to build "_<width>x1000" suffixes. The methods share no mutable state and
 * can be called in any order.
 */
package com.belrovia.wealth.uiwidget.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MobileUtil {
	private static final String TAG = "MobileUtil";
	/**
	 * Placeholder that initUrl replaces with a pixel width.
	 */
	public static final String IMG_PIXEL_WIDTH = "[pixelWidth]";


	/**
	 * @Desc 取得适合自己屏幕尺寸的图片
	 * @param context
	 * @param url
	 */
	public static String getSuitableImageByWidth(Context context, String url, float imgWidthDp) {
		// 如果没有下发url或者imgWidthDp不大于0，那么直接返回
		if (TextUtils.isEmpty(url) || imgWidthDp <= 0) {
			return url;
		}
		
		// Converts the width from dp to pixels before appending it; with density 3, "a.jpg" at
		// 100dp becomes "a.jpg_300x1000".
		return url + "_" + MobileUtil.dpToPx(imgWidthDp) + "x1000";
	}
	
	/**
	 * @Description:适配图片宽度
	 * @param activity
	 * @param url
	 */
	public static String getScreenImage(Activity activity,String url){
		if(!TextUtils.isEmpty(url)){
			// Uses the activity display's pixel width directly, without a dp conversion, so a
			// 1080-pixel-wide screen gives "_1080x1000".
			return url + "_" + MobileUtil.getScreenWidth(activity) + "x1000";
		}
		return url;
	}
	

	/**
	 * 
	 * @param activity
	 * @Description: 获取屏幕宽度(dp)
	 */
	public static int getScreenWidthDp(Activity activity) {
		int screenWidth = MobileUtil.getScreenWidth(activity);
		
		// Rounds to the nearest dp: 1080 px at density 2.75 is 392.73, plus 0.5 truncates to 393.
		return MobileUtil.pxToDp(screenWidth);
	}

	/**
	 * 
	 * @param nowUrl
	 * @param screenWidthPx
	 * @Description: 格式化URL
	 */
	public static String initUrl(String nowUrl, int screenWidthPx) {
		String lastUrl = "";
		if (TextUtils.isEmpty(nowUrl)) {
			// Null or empty input gives an empty string, not null.
			return lastUrl;
		} else if (nowUrl.contains(IMG_PIXEL_WIDTH)) {
			String urlPixelWidth = String.valueOf(screenWidthPx);
			// Replaces every occurrence of the placeholder: "img[pixelWidth].png" with 720 becomes
			// "img720.png"; URLs without it come back unchanged.
			lastUrl = nowUrl.replace(IMG_PIXEL_WIDTH, urlPixelWidth);
		} else {
			return nowUrl;
		}

		return lastUrl;
	}

	/**
	 * Get device display matrics.
	 * 
	 */
	public static DisplayMetrics getDeviceDisplayMetrics(Context context) {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		return displayMetrics;
	}

	/**
	 * @Description:查询手机的联网状态 0-无网络 1-手机网络 2-wifi
	 * @param context
	 */
	public static int getNetWorkStatus(Context context) {
		int netWorkStatus = 0;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo gprs = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		// Codes are 0 for none, 1 for mobile, 2 for wifi. When there is no active network, the
		// mobile and wifi entries are checked on their own, mobile first.
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info == null) {
			if ((gprs != null)
					&& (gprs.isConnected() || gprs.isConnectedOrConnecting())) {
				netWorkStatus = 1;
			} else {
				if (wifi != null && (wifi.isConnected() || wifi.isConnectedOrConnecting())) {
					netWorkStatus = 2;
				}
			}
		} else {
			// With a connected active network, the result is 1 whenever the mobile entry is
			// connected or connecting; any other connected active network counts as 2.
			if ((info.isConnected() || info.isConnectedOrConnecting())) {
				if ((gprs != null)
						&& (gprs.isConnected() || gprs
								.isConnectedOrConnecting())) {
					netWorkStatus = 1;
				} else {
					netWorkStatus = 2;
				}
			}
		}

		return netWorkStatus;
	}

	/**
	 * Get Screen height.
	 */
	public static int getScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}
	
	/**
	 * Get Screen width.
	 */
	public static int getScreenWidth(Activity context) {
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	/**
	 * 将px值转换为dip或dp值，保证尺寸大小不变 根据显示设备的屏幕密度进行分辨率dp转px的计算
	 */
	public static int pxToDp(int pxValue) {
		final float scale = MobileUtil.getDeviceDisplayMetrics(
				LauncherApplicationAgent.getInstance().getApplicationContext())
				.density;
		// Adding 0.5 before the int cast rounds positive results to the nearest whole number,
		// halves going up.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 将dip或dp值转换为px值，保证尺寸大小不变 根据显示设备的屏幕密度进行分辨率dp转px的计算
	 */
	public static int dpToPx(Context context,int dipValue) {
		final float scale = MobileUtil.getDeviceDisplayMetrics(
				LauncherApplicationAgent.getInstance().getApplicationContext())
				.density;
		// Reads the density of the launcher application context, not of the context passed in:
		// 16dp at density 1.5 is 24 px.
		return (int) (dipValue * scale + 0.5f);
	}
	
	/**
	 * 将dip或dp值转换为px值，保证尺寸大小不变 根据显示设备的屏幕密度进行分辨率dp转px的计算
	 */
	public static int dpToPx(float dipValue) {
		final float scale = MobileUtil.getDeviceDisplayMetrics(
				LauncherApplicationAgent.getInstance().getApplicationContext())
				.density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 将px值转换为sp值，保证文字大小不变
	 * 
	 */
	public static int pxToSp(int pxValue) {
		final float fontScale = MobileUtil.getDeviceDisplayMetrics(
				LauncherApplicationAgent.getInstance().getApplicationContext())
				.scaledDensity;
		// Uses scaledDensity, which includes the user's font size setting, so text-size
		// conversions change with that setting while dp conversions do not.
		return (int) (pxValue / fontScale + 0.5f);
	}

	/**
	 * 将sp值转换为px值，保证文字大小不变
	 * 
	 */
	public static int spToPx(int spValue) {
		final float fontScale = MobileUtil.getDeviceDisplayMetrics(
				LauncherApplicationAgent.getInstance().getApplicationContext())
				.scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	public static long dateStr2Long(String dateStr) {
		// Parses in the default time zone; the locale only affects how the numeric pattern is
		// read.
		java.text.DateFormat format = new java.text.SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE);

		java.util.Date date = null;

		try {
			date = format.parse(dateStr);
		} catch (ParseException e) {
			LoggerFactory.getTraceLogger().warn(TAG, e);
		}

		if (date != null) {
			return date.getTime();
		} else {
			// Input that cannot be parsed is logged and mapped to 0, which callers cannot tell
			// apart from the epoch.
			return 0;
		}
	}

	/**
	 * 获取版本名字
	 * 
	 */
	public static String getVersionName() {
		String versionName = null;
		try {
			PackageInfo pi = LauncherApplicationAgent.getInstance()
					.getPackageManager()
					.getPackageInfo(
							LauncherApplicationAgent.getInstance()
									.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			LoggerFactory.getTraceLogger().warn(TAG, e);
		}
		// Null when the package manager cannot find this app's own package.
		return versionName;
	}

	/**
	 * 获取当前系统版本
	 * 
	 */
	public static int getSystemSdk() {
		return Build.VERSION.SDK_INT;
	}
	
	public static int getStatusBarHeight(Context context) {
        // Returned whenever the reflective lookup below throws for any reason.
        int statusBarHeight = 38;
        try {
            // Reads the resource id of the platform's internal status bar height dimension through
            // reflection, then resolves it to pixels with this context's resources.
            Class<?> cl = Class.forName("com.android.internal.R$dimen");
            Object obj = cl.newInstance();
            Field field = cl.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            // fall back to the default height
        }
        return statusBarHeight;
    }

	/**
	 * @Description:将文本写入SD卡文件
	 * @param text
	 */
	public static void writeFileToSD(String text) {
		String sdStatus = Environment.getExternalStorageState();
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			return;
		}
		String fileName = "file.txt";
		FileOutputStream fos = null;
		// Creates only the last directory level, with mkdir, and opens the stream without append,
		// so each call replaces the file's content with the text encoded in the platform default
		// charset.
		String sdPath = "/sdcard/juniu/";
		File path1 = new File(sdPath);
		File file = new File(sdPath + fileName);
		try {
			if (!path1.exists()) {
				LoggerFactory.getTraceLogger().debug(TAG, "Create the path:" + sdPath);
				path1.mkdir();
			}
			if (!file.exists()) {
				file.createNewFile();
			}
			fos = new FileOutputStream(file);
			fos.write(text.getBytes());
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().warn(TAG, e);
		} finally {
			// The stream is closed in finally, so it is released even when the write fails.
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					LoggerFactory.getTraceLogger().warn(TAG, e);
				}
			}
		}
	}

	public static void showSigns(Context activity) {
		try {
			// Fetches the named package's signatures and converts each to its character form; an
			// uninstalled package ends in an error log rather than an exception.
			PackageInfo packageInfo = activity.getPackageManager()
					.getPackageInfo("com.alipay.mobile.stock",
							PackageManager.GET_SIGNATURES);
			List<Signature> sigs = Arrays.asList(packageInfo.signatures);
			for (int i = 0; i < sigs.size(); i++) {
				sigs.get(i).toCharsString();
			}
		} catch (PackageManager.NameNotFoundException e) {
			LoggerFactory.getTraceLogger().error(TAG, e);
		}
		
	}

	/**
	 * show or hide input keyboard
	 * 
	 * @param isShow
	 *            is shown
	 */
	public static void showInputKeyboard(boolean isShow, View textView) {
		InputMethodManager m = (InputMethodManager) LauncherApplicationAgent
				.getInstance().getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (isShow) {
			// Makes the view focusable, including in touch mode, before requesting focus, so the
			// input method has a focused view to attach to.
			textView.setFocusable(true);
			textView.setFocusableInTouchMode(true);
			textView.requestFocus();
			textView.requestFocusFromTouch();
			m.showSoftInput(textView, 0);
		} else {
			// Hiding uses the view's window token, so this works whether or not the view currently
			// has focus.
			m.hideSoftInputFromWindow(textView.getWindowToken(), 0);
		}
	}

	/**
	 * @Desc 隐藏输入键盘
	 * @param act
	 */
	public static void hideKeyboard(Activity act) {
		if (act == null) {
			LoggerFactory.getTraceLogger().warn(TAG, "hideKeyboard, activity is null");
			return;
		}
		try {
			InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
			// When no view has focus, getCurrentFocus returns null; the exception that follows is
			// caught and logged instead of reaching the caller.
			imm.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(TAG, e);
		}
	}
}
