/*
 * Static, stateless helpers for device and display facts. They guess whether an on-screen
 * navigation bar exists from the absence of hardware menu and back keys, read an input stream into
 * text, and fetch the host package's version name. They also read the system status-bar and
 * navigation-bar heights from platform dimension resources. dpToPx builds on
 * getDeviceDisplayMetrics, asking the application context from the launcher agent for the display
 * density each time it is called.
 */
package com.alipay.mobile.stocktrade.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MobileUtil {
	
	private static final String TAG = MobileUtil.class.getName();

	/**
	 * Returns true only when the device reports neither a permanent menu key nor a back key;
	 * having either one counts as hardware keys, e.g. menu false and back true gives false.
	 */
	public static boolean checkDeviceHasNavigationBar(Context context) {  
	   
		boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
		boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);   
       
		if(!hasMenuKey && !hasBackKey)   
		{    
			//The device has navigation bar   
			return true;
	    }  
		return false;  
	}  
	
	/**
	 * Reads line by line and appends "\n" after every line, including the last, so input "a\nb"
	 * comes back as "a\nb\n"; decoding uses InputStreamReader's default charset.
	 */
	public static String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			// On a read error the text gathered so far is still returned, not null.
			LogCatLog.e(TAG, "exception", e);
		} finally {
			try {
				// The caller's stream is closed here in every case, so it cannot be reused after
				// this call.
				is.close();
			} catch (IOException e) {
				LogCatLog.e(TAG, "exception", e);
			}
		}
		return sb.toString();
	}
	
	/**
     * 获取PackageManager下的PackageInfo的成员变量versionName
     */
    public static String getVersionName() {
        // Looks up the host package through the launcher agent; if the package manager cannot find
        // it, null is returned and the message is logged only when it is non-null.
        try {
            PackageManager pm = LauncherApplicationAgent.getInstance().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(LauncherApplicationAgent.getInstance().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            if(e.getMessage()!=null)
                LoggerFactory.getTraceLogger().error("MobileUtil", e.getMessage());
        }
        return null;
    }
    
    /**
	 * 
	 * Get Status bar height
	 *
	 */
	public static int getStatusBarHeight(Activity activity) {
		Resources res = activity.getResources();
		// The height is the platform's own dimension resource from the "android" package, taken
		// from this activity's resources.
		int resourceId = res.getIdentifier("status_bar_height", "dimen", "android"); // android默认状态栏
		return res.getDimensionPixelSize(resourceId);
	}
    
    /**
	 * 
	 * 获取系统的状态栏高度
	 *
	 */
	public static int getStatusBarHeight(Context context) {
		Resources res = context.getResources();
		// Same lookup as the Activity overload, for callers that only hold a Context.
		int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
		return res.getDimensionPixelSize(resourceId);
	}
	
	/**
	 * 
	 * Get NavigationBar height
	 *
	 */
	public static int getNavigationBarHeight(Activity activity) {
		Resources res = activity.getResources();
		// This reads the system-defined height only; it does not check whether a bar is actually
		// shown, which is what checkDeviceHasNavigationBar is for.
		int resourceId = res.getIdentifier("navigation_bar_height",
				"dimen", "android"); // android 默认导航栏 
		return res.getDimensionPixelSize(resourceId);
	}
	
	public static DisplayMetrics getDeviceDisplayMetrics(Context context) {
		WindowManager windowMgr = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowMgr.getDefaultDisplay();

		// A new DisplayMetrics is filled on every call, so callers may change the returned object
		// freely.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);

		return displayMetrics;
	}

	public static int dpToPx(float dp) {
		// density is the scale factor, not a dpi value, despite the variable name; adding 0.5
		// before the int cast rounds to nearest for positive input, e.g. dp 10 at density 2.75
		// gives 27.5 + 0.5 = 28.
		float densityDpi = getDeviceDisplayMetrics(LauncherApplicationAgent.getInstance().getApplicationContext()).density;
		return (int) (dp * densityDpi + 0.5f);
	}
	
	public static int dpToPx(int dp) {
		// Integer overload with the same rounding, e.g. dp 3 at density 1.5 gives 4.5 + 0.5, cast
		// to 5.
		float densityDpi = getDeviceDisplayMetrics(LauncherApplicationAgent.getInstance().getApplicationContext()).density;
		return (int) (dp * densityDpi + 0.5f);
	}
}
