/*
 * Reports device permission and setting states as PermissionStatus values without ever throwing to
 * the caller. Each static method starts from NOT_SURE and replaces that value only when its check
 * completes. Any Throwable is caught and logged under the shared "Permissions" tag. Runtime
 * permissions are read through ContextCompat on API 23 and up, and the location switch from the
 * secure settings table on API 24 and up. Other results come from PermissionHelper, from
 * PermissionProbe, or from a reflective call into the LBS bundle. The class holds no state, so its
 * methods can be called in any order.
 */
package com.alipay.android.phone.mobilesdk.permission.guide.info;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionHelper;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionStatus;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Method;

/**
 * Check the device permission status.
 */
public final class PermissionStatusChecker {

    /**
     * Shared log tag for the warnings and errors written by these checks.
     */
    private static final String TAG = "Permissions";

    /**
     * 获取联系人权限
     */
    public static PermissionStatus getContactsPermission(Context context) {
        PermissionStatus permissionStatus = PermissionStatus.NOT_SURE;
        // Below API 23 permissions are granted at install time, so the runtime check is skipped
        // and NOT_SURE is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
                permissionStatus = hasPermission ? PermissionStatus.GRANTED : PermissionStatus.DENIED;
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
            }
        }
        return permissionStatus;
    }

	/**
	 * 读取系统定位服务开关状态，低于 Android N 时返回 NOT_SURE
	 */
    @SuppressWarnings("deprecation")
	public static PermissionStatus getLocationServiceStatus(Context context) {
		try {
			LoggerFactory.getTraceLogger().info(TAG, "Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT);
			// On older versions the read is skipped and control falls through to NOT_SURE.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// A missing setting defaults to LOCATION_MODE_OFF and so yields DENIED. Any other
				// mode, such as sensors-only or high accuracy, counts as GRANTED.
				int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
				return mode != Settings.Secure.LOCATION_MODE_OFF ? PermissionStatus.GRANTED : PermissionStatus.DENIED;
			}
		} catch(Throwable e) {
			// Here the failure is logged at error level rather than warn. A null context also ends
			// up here, as a NullPointerException.
			LoggerFactory.getTraceLogger().error("Permissions", e);
		}
		return PermissionStatus.NOT_SURE;
    }

    public static PermissionStatus getQuaternaryStatus() {
    	PermissionStatus setting = PermissionStatus.NOT_SURE;
		try {
			// If the read or the conversion throws, the result stays NOT_SURE.
			setting = PermissionStatus.fromValue(PermissionHelper.readTertiaryValue());
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().warn(TAG, e);
		}
		return setting;
	}

	public static PermissionStatus getTertiaryStatus() {
		PermissionStatus setting = PermissionStatus.NOT_SURE;
		try {
			// Same pattern, but reads the secondary value; a failure leaves NOT_SURE.
			setting = PermissionStatus.fromValue(PermissionHelper.readSecondaryValue());
		} catch(Throwable e) {
			LoggerFactory.getTraceLogger().warn(TAG, e);
		}
		return setting;
	}

	public static PermissionStatus getSecondaryStatus() {
		PermissionStatus setting = PermissionStatus.NOT_SURE;
		try {
			// Converts the permission value read by PermissionHelper; a failure leaves NOT_SURE.
			setting = PermissionStatus.fromValue(PermissionHelper.readPermissionValue());
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().warn(TAG, e);
		}
		return setting;
	}

	public static PermissionStatus getContextStatus(Context context) {
		PermissionStatus setting = PermissionStatus.NOT_SURE;
		try {
			// The context is passed straight to PermissionHelper, which does the read.
			setting = PermissionStatus.fromValue(PermissionHelper.readValueFor(context));
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().warn(TAG, e);
		}
		return setting;
	}

    public static PermissionStatus getStoredStatus() {
	    PermissionStatus setting = PermissionStatus.NOT_SURE;
	    try {
		    // The probe's result is returned as is; only a thrown error falls back to NOT_SURE.
		    setting = PermissionProbe.probeStatus();
	    } catch (Throwable e) {
		    LoggerFactory.getTraceLogger().warn(TAG, e);
	    }
	    return setting;
	}
    
    public static PermissionStatus getCameraPermission(Context context) {
        PermissionStatus permissionStatus = PermissionStatus.NOT_SURE;
        // Same API 23 gate as the contacts check, here for CAMERA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                permissionStatus = hasPermission ? PermissionStatus.GRANTED : PermissionStatus.DENIED;
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
            }
        }
        return permissionStatus;
    }

	public static PermissionStatus getMicrophonePermission(Context context) {
		PermissionStatus permissionStatus = PermissionStatus.NOT_SURE;
		// Same API 23 gate, here for RECORD_AUDIO.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			try {
				boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
				permissionStatus = hasPermission ? PermissionStatus.GRANTED : PermissionStatus.DENIED;
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().warn(TAG, e);
			}
		}
		return permissionStatus;
	}


	/**
     * 基于Boolean的权限值
     */
    public static PermissionStatus getBooleanStatus() {
        PermissionStatus permissionStatus = PermissionStatus.NOT_SURE;
        try {
            // True maps to GRANTED and false to DENIED. Unlike getLocationServiceStatus, there is
            // no API-level gate here.
            permissionStatus = PermissionHelper.isLocationServiceEnabled()? PermissionStatus.GRANTED : PermissionStatus.DENIED;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
        return permissionStatus;
    }

    /**
     * 通过反射读取 LBS 组件的定位权限值，失败时返回 -1
     */
	public static int getLbsLocationPermission() {
		// -1 marks any failure and is returned unchanged if the lookup or call throws.
		int locationPermission = -1;
		try {
			String className = "com.alipay.mobile.common.lbs.LBSCommonUtil";
			// The class is resolved by name at runtime, so a missing LBS bundle shows up as
			// ClassNotFoundException and the method returns -1.
			Class<?> clazz = Class.forName(className);
			Method method = clazz.getDeclaredMethod("getLocationPermission");
			method.setAccessible(true);
			// A null receiver only works for a static method; otherwise the call throws and the
			// result stays -1.
			Object result = method.invoke(null);
			// The cast unboxes an Integer. A null or non-Integer result throws, so the method
			// returns -1.
			locationPermission = (int) result;
		} catch (Throwable throwable) {
			LoggerFactory.getTraceLogger().error(TAG,
					"can't get lbs info from lbs-bundle, errMsg: "
							+ throwable.getMessage());
		}
		return locationPermission;
	}
}
