/*
 * Changes the mode of the app's own data directory so other users keep at most execute access.
 * abolishExecutableSync resolves the other-execute constant into the static exeMask, and
 * changeMode then passes it with bExcutable to the hidden File.doChmod by reflection, up to
 * Android M. If that fails and the compat preference allows, changeModeFallback sets mode 751 or
 * 750. It tries Libcore's chmod from Android N on, then a shell chmod, and reports a monitor
 * exception only when both fail.
 */
package com.alipay.mobile.quinox.security;

import android.content.Context;
import android.os.Build;
import android.system.OsConstants;

import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.File;

public final class PermissionGuard {
	// less the io privilege of other apps, especially the component apps
	// OsConstants.S_IXOTH or libcore.io.OsConstants.S_IXOTH; Integer.MIN_VALUE while unresolved
	private static int exeMask = Integer.MIN_VALUE;

	private PermissionGuard() {
	}

	// chmod the file via File.doChmod, falling back to libcore / the chmod command
	private static boolean changeMode(File file, boolean bExcutable) {
		boolean chmodRet = false;
		// Above Android M chmodRet stays false, so control goes straight to the fallback check; a
		// null or non-Boolean reflective result does the same.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
			try {
				// java.io.File.doChmod(int, boolean) is not public, so it is called via reflection
				Object ret = ReflectUtil.invokeMethod(File.class, file, "doChmod", new Class[] { int.class, boolean.class },
						new Object[] { exeMask, bExcutable });
				if (ret instanceof Boolean) {
					chmodRet = (Boolean) ret;
				}
			} catch (Throwable e) {
				TraceLogger.w("PermissionGuard", e);
			}
		}
		// The fallback runs only when the reflective path did not succeed and
		// quinox_permission_guard_compat is true in the default shared preferences, where a
		// missing key counts as true; LauncherApplication.getInstance() must already be set up.
		if (!chmodRet && SharedPreferenceUtil.getInstance().getDefaultSharedPreference(LauncherApplication.getInstance().getApplicationContext()).getBoolean("quinox_permission_guard_compat", true)) {
			chmodRet = changeModeFallback(file, bExcutable);
		}
		return chmodRet;
	}

	/**
	 * The boolean from abolishExecutableSync is discarded, and the caller is not told when the new
	 * thread finishes.
	 */
	public static void abolishExecutableAsync(final Context context, final boolean bExcutable) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
				abolishExecutableSync(context, bExcutable);
			}
		}, "abolishExecutableAsync").start();
	}

	/**
	 * Returns false without touching the file system when the constant stays unresolved, otherwise
	 * changeMode's result for the application's data directory.
	 */
	public static boolean abolishExecutableSync(final Context context, final boolean bExcutable) {
		// less the io privilege of other apps, especially the component apps
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			exeMask = OsConstants.S_IXOTH;
		} else {
			try {
				Class<?> clazzOsCts = Class.forName("libcore.io.OsConstants");
				// Before Lollipop the constant is read reflectively from libcore.io.OsConstants;
				// on failure exeMask keeps its value, which is Integer.MIN_VALUE if it was never
				// resolved.
				exeMask = (Integer) ReflectUtil.getFieldValue(clazzOsCts, "S_IXOTH");
			} catch (Throwable e) {
				TraceLogger.w("PermissionGuard", e);
			}
		}

		return Integer.MIN_VALUE == exeMask ? false : changeMode(new File(context.getApplicationInfo().dataDir), bExcutable);
	}

	private static boolean changeModeFallback(File file, boolean bExcutable) {
		String exception = "";
		boolean chmodRet = false;
		Throwable pendingThrowable = null; // 一些情况下，改权限会失败，先备份失败原因，处理后再报告错误.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			try {
				Class<?> clazzLibcoreLibcore = Class.forName("libcore.io.Libcore");
				Object libCoreOs = ReflectUtil.getFieldValue(clazzLibcoreLibcore, "os");
				int exeAllMask = bExcutable ? 489 : 488; // 0751 or 0750
				ReflectUtil.invokeMethod(libCoreOs, "chmod", new Class[] { String.class, int.class }, new Object[] { file.getAbsolutePath(), exeAllMask });
				chmodRet = true;
			} catch (Throwable e) {
				TraceLogger.w("PermissionGuard", e);
				pendingThrowable = e;
			}
		}

		// The shell route runs below Android N or when the Libcore call threw; for bExcutable true
		// and data dir /data/data/x the command is chmod 751 /data/data/x, and a non-zero exit
		// keeps chmodRet false and records errorMsg.
		if (!chmodRet) {
			String perm = bExcutable ? "751" : "750";
			String command = "chmod " + perm + " " + file.getAbsolutePath();
			try {
				CommandExecution.CommandResult result = CommandExecution.execCommand(command, false);
				if (result.result != 0) {
					exception = result.errorMsg;
				} else {
					chmodRet = true;
				}
			} catch (Throwable e) {
				pendingThrowable = e;
				TraceLogger.w("PermissionGuard", e);
			}
		}

		if (!chmodRet) {
			// pendingThrowable can be null here when the shell exited non-zero and no earlier
			// Libcore throwable was kept.
			MonitorLogger.exception("setExecutableFailed", pendingThrowable, exception);
		}
		return chmodRet;
	}
}
