/*
 * Handles the result of the storage permission request that gates startup.
 * requestStoragePermission asks the system for the permissions the gate still reports as denied;
 * if there are none, it counts down the gate latch and finishes the gate activity.
 * handlePermissionResult records each answer in the "PermissionGateResult" shared preferences. If
 * storage is then granted, it broadcasts the grant and releases the latch; otherwise it shows a
 * dialog that cannot be cancelled, and its buttons lead to a new request, the app settings screen
 * or exitApp. hasReceivedAllPermissions reads the same per-permission flags that saveRequestRecord
 * writes.
 */
package com.alipay.mobile.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.nativecrash.NativeCrashHandlerApi;
import com.alipay.mobile.quinox.api.QuinoxAgent;
import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PermissionGateResult {

	/** 对话框 的弱引用 */
	private static WeakReference dialogRef = null;

	/** 获取R.string资源失败，日志上报标志 */
	private static boolean resFailReported = false;

	/**
	 * 获取字符串资源，依次尝试Application、Activity和commonbiz bundle的资源
	 */
	private static String getStringResource(Activity activity, int resId) {
		// Each later source is tried only while str is still null, so the first source that
		// returns a string wins. If all three throw, the method returns null.
		String str = null;
		try {
			str = activity.getApplication().getResources().getString(resId);
		} catch (Throwable e) {
			// The behaviour event is sent only on the first application-level failure. Every
			// failure is still written to the trace log.
			if (!resFailReported) {
				new Behavor.Builder("PermissionGate").setSeedID("GetResFail")
						.submit();
				resFailReported = true;
			}
			TraceLogger.e("PermissionGateResult", e);
		}
		if (str == null) {
			try {
				str = activity.getResources().getString(resId);
				TraceLogger.i("PermissionGateResult", "find string from activity");
			} catch (Throwable e) {
				TraceLogger.e("PermissionGateResult", e);
			}
		}

		if (str == null) {
			try {
				// Last fallback: the id is looked up in the commonbiz bundle's resources through
				// the Quinox agent. The R used here is imported from the commonbiz package.
				str = QuinoxAgent.getInstance()
						.getResourcesByBundle("android-phone-businesscommon-commonbiz")
						.getString(resId);
				TraceLogger.i("PermissionGateResult", "find string from resource");
			} catch (Throwable e) {
				TraceLogger.e("PermissionGateResult", e);
			}
		}

		return str;
	}

	/**
	 * Requests every permission that PermissionGate still reports as denied, under request code 0.
	 * Code 0 is the only code that saveRequestRecord and the dialog listeners act on.
	 */
	static void requestStoragePermission(Activity activity) {
	    PermissionGate permissionGate = PermissionGate.getInstance();
        List deniedPermissions = permissionGate.getDeniedPermissions(activity);
        if (deniedPermissions != null && !deniedPermissions.isEmpty()) {
            try {
                TraceLogger.d("PermissionGateResult", new StringBuilder().append("ActivityCompat.requestPermissions(activity=")
                        .append(activity).append(", permissions=").append(StringUtil.collection2String(deniedPermissions)).append(")").toString());
                // Both StartupSafeguard pending flags are cleared before the system permission
                // dialog is requested.
                StartupSafeguard.getInstance().setStartupPending(false);
                StartupSafeguard.getInstance().setInternalPreparePending(false);
                ActivityCompat.requestPermissions(activity, (String[]) deniedPermissions.toArray(new String[deniedPermissions.size()]), 0);
            } catch (Throwable e) {
                TraceLogger.e("PermissionGateResult", e);
                // On this failure path only a PermissionGateActivity is finished; the gate latch
                // is left as it is.
                if (activity instanceof PermissionGateActivity) {
                    activity.finish();
                }
            }
        } else {
            // Nothing is left to ask for, so the gate latch is released at once and any thread
            // waiting on it can go on.
            permissionGate.getPermissionGateCountDownLatch().countDown();
            TraceLogger.i("PermissionGateResult", "1.mPermissionGate.countDown()");
            if (activity instanceof PermissionGateActivity) {
                activity.finish();
            }
        }
	}

	private static void saveRequestRecord(Activity activity, int requestCode, String[] permissions) {
        // Only request code 0 is recorded; any other code is logged and ignored.
        switch (requestCode) {
            default: {
                TraceLogger.i("PermissionGateResult", "not owner permission request");
                break;
            }
            case 0: {
                SharedPreferences sp = activity.getSharedPreferences("PermissionGateResult", Context.MODE_PRIVATE);
                // StoragePermissionRationale becomes true the first time the system says a
                // rationale should be shown, and it is never reset here. Android stops asking for
                // a rationale once the user has chosen not to be asked again, so flag true with
                // rationale false marks that state in handlePermissionResult.
                if (!sp.getBoolean("StoragePermissionRationale", false) && ActivityCompat.shouldShowRequestPermissionRationale(
                        activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    sp.edit().putBoolean("StoragePermissionRationale", true).commit();
                }
                if (permissions != null) {
                    int i = 0;
                    int len = permissions.length;
                    while (i < len) {
                        String permission = permissions[i];
                        // Each returned permission gets its own key, for example
                        // PermissionReceiveResult_android.permission.WRITE_EXTERNAL_STORAGE. The
                        // key is true whether the permission was granted or denied, and each put
                        // is committed synchronously.
                        sp.edit().putBoolean(new StringBuilder().append("PermissionReceiveResult_").append(permission).toString(), true).commit();
                        i++;
                    }
                }
                break;
            }
        }
	}

	/**
	 * Decides from the current WRITE_EXTERNAL_STORAGE state, not from grantResults, which are only
	 * logged.
	 */
	static void handlePermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
	    TraceLogger.i("PermissionGateResult", new StringBuilder().append("onRequestPermissionsResult(requestCode=").append(requestCode)
            .append(", permissions=").append(StringUtil.array2String(permissions)).append(", grantResults=").append(Arrays.toString(grantResults))
            .append(")").toString());
	    // The answer is recorded before the decision, so the rationale flag read below already
	    // reflects this result.
	    saveRequestRecord(activity, requestCode, permissions);
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held, so any
        // other value means storage is still missing.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            String title = getStringResource(activity, R.string.get_storage_permission_title);
            String okTxt = getStringResource(activity, R.string.confirm_btn_permission);
            String messageTxt = getStringResource(activity, R.string.get_storage_permission_msg);
            SharedPreferences sp = activity.getSharedPreferences("PermissionGateResult", Context.MODE_PRIVATE);
            boolean isFlagExist = sp.getBoolean("StoragePermissionRationale", false);
            boolean needShowPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            LoggerFactory.getTraceLogger().warn("PermissionGateResult", new StringBuilder().append("isFlagExist:").append(isFlagExist)
                    .append(",needShowPermissionRationale:").append(needShowPermissionRationale).toString());
            boolean goToPermissionSetting;
            // On the xiaomi and nubia brands the stored flag is ignored, and a missing rationale
            // alone sends the user to settings. On other brands both conditions must hold. With
            // flag false and rationale false the app asks again; with flag true and rationale
            // false it goes to settings.
            if ("xiaomi".equalsIgnoreCase(Build.BRAND) || "nubia".equalsIgnoreCase(Build.BRAND)) {
                goToPermissionSetting = !needShowPermissionRationale;
            } else {
                goToPermissionSetting = isFlagExist && !needShowPermissionRationale;
            }
            // In the settings case the confirm text changes and the settings path is added on a
            // new line under the message.
            if (goToPermissionSetting) {
                okTxt = getStringResource(activity, R.string.confirm_btn_go_setting);
                messageTxt += "\n" + getStringResource(activity, R.string.setting_path);
            }
            // Any dialog left from an earlier result is dismissed first. The finally block drops
            // the reference even if dismiss throws.
            if (dialogRef != null && dialogRef.get() != null) {
                AlertDialog oldDialog = (AlertDialog) dialogRef.get();
                try {
                    oldDialog.dismiss();
                } catch (Throwable e) {
                    TraceLogger.w("PermissionGateResult", new StringBuilder().append("dismissProgressDialog(): exception=").append(e).toString());
                } finally {
                    dialogRef.clear();
                    dialogRef = null;
                }
            }
            // The dialog cannot be cancelled, so the user must choose a button. Both listeners
            // receive requestCode, and only the positive one is told whether to open settings.
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(messageTxt).setNegativeButton(getStringResource(
                    activity, R.string.cancel_btn_permission), new PermissionTipNegativeListener(requestCode, activity)).setPositiveButton(
                            okTxt, new PermissionTipPositiveListener(requestCode, goToPermissionSetting, activity)).setCancelable(false).create();
            dialog.show();
            dialogRef = new WeakReference(dialog);
            TraceLogger.d("PermissionGateResult", new StringBuilder().append("PermissionTipDialog(").append(activity.getClass().getSimpleName())
                    .append(").show()").toString());
        } else {
            // Storage is granted. Other components are told, the gate latch is released, and the
            // gate activity, if this is one, closes.
            notifyStoragePermissionGranted(activity);
            PermissionGate.getInstance().getPermissionGateCountDownLatch().countDown();
            TraceLogger.i("PermissionGateResult", "3.mPermissionGate.countDown()");
            if (activity instanceof PermissionGateActivity) {
                activity.finish();
            }
        }
	}

	/**
	 * Returns whether a request result has been recorded for every given permission.
	 */
	public static boolean hasReceivedAllPermissions(Activity activity, List permissions) {
        // Starts true, so a null or empty list returns true. The loop stops at the first
        // permission with no recorded flag.
        boolean result = true;
        if (permissions != null) {
            SharedPreferences sp = activity.getSharedPreferences("PermissionGateResult", Context.MODE_PRIVATE);
            Iterator permission = permissions.iterator();
            while (permission.hasNext()) {
                if (!sp.getBoolean(new StringBuilder().append("PermissionReceiveResult_").append((String) permission.next()).toString(), false)) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Moves the task to the back, finishes all activities and kills the process.
     */
    static void exitApp(Activity activity) {
        TraceLogger.d("PermissionGateResult", "exitApp");
        // The task is moved to the back and the method waits 500 ms before anything is torn down.
        activity.moveTaskToBack(true);
        try {
            Thread.sleep(500L);
        } catch (InterruptedException ex) {
            new StringBuilder().append("InterruptedException = ").append(ex.getMessage());
        }
        // Teardown order: finish every tracked activity, notify the native crash handler of the
        // exit, flush the monitor log, then kill this process and exit with status 10.
        PermissionGateActivityLifeCycle.finishAllActivities();
        NativeCrashHandlerApi.onExit();
        MonitorLogger.flush(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    static void notifyStoragePermissionGranted(Activity activity) {
        Intent intent = new Intent();
        // setPackage limits the broadcast to receivers in this app's own package. Both extras are
        // always sent as true.
        intent.setPackage(activity.getPackageName());
        intent.putExtra("WRITE_EXTERNAL_STORAGE", true);
        intent.putExtra("READ_PHONE_STATE", true);
        intent.setAction("com.eg.android.AlipayGphone.permission.storage.ACTION");
        activity.sendBroadcast(intent);
        LoggerFactory.getTraceLogger().info("PermissionGateResult", "has storage permission sendBroadcast ");
        // After the broadcast, DeviceInfo is rebuilt and refreashUtDid is called on the new
        // instance.
        DeviceInfo.forceRefreashInstance();
        DeviceInfo.getInstance().refreashUtDid();
    }
}
