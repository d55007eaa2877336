/*
 * Holds keys, a request code and state constants for a camera permission guide, along with entry
 * points to show or update it. Every method body is empty except isCameraGuideNeeded, which always
 * returns false, so callers gating on it never reach showCameraGuide.
 */
package com.alipay.mobile.scansdk.monitor;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

public class PermissionGuideUtils {

	private static final String TAG = "PermissionGuideUtils";
	private static final String MA_SCAN_TAG = "maScanPG";

	private static final String CAMERA_PERMISSION_GUIDE = "camera_permission_guide";
	private static final String CAMERA_OPEN_ERROR_GUIDE = "camera_openerror_guide";
	private static final String CAMERA_REBOOT_ERROR_STATUS = "camera_reboot_error_status";

	public static final int REQUEST_CODE = 101;

	public static final String PERMISSION_GUIDE_KEY = "permission_guide_key";
	public static final String PERMISSION_CHECK_PATH = "permisssion_check_path";

	public static void showPermissionGuide(BaseFragmentActivity activity, boolean isPermissionGuide) {
	}

	public static void updatePermissionGuide(BaseFragmentActivity activity, boolean isPermissionGuide) {
	}

	private static boolean permissionGuideEnabled = true;

	/**
	 * The constant false means the guide is never considered necessary, whatever the permission or
	 * camera state.
	 */
	public static boolean isCameraGuideNeeded() {
		return false;
	}

	public static void showCameraGuide(BaseFragmentActivity activity) {
	}
	
	public static final int STATE_11 = 11;
	public static final int STATE_13 = 13;
	public static final int STATE_14 = 14;
	public static final int STATE_15 = 15;
	public static final int STATE_16 = 16;
	public static final int STATE_17 = 17;
	public static final int STATE_18 = 18;
	public static final int STATE_19 = 19;
	public static final int STATE_10 = 10;
	public static final int STATE_12 = 12;

	private static long lastCheckTime = 0L;
	/**
	 * Has no effect: neither the permission state passed in nor lastCheckTime, cachedPath or
	 * cachedKey changes.
	 */
	public static void onPermissionChanged(boolean isPermissionOpen) {

	}

	private static String cachedPath = null;
	private static String cachedKey = null;

	public static void setGuideState(boolean state) {

	}
}
