/*
 * Static helpers: turning a throwable's cause chain into text, telling whether this app's package
 * owns the top running task, and hex-encoding the MD5 digest of a string.
 */
package com.alipay.mobile.security.securitycommon;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.support.v4.content.PermissionChecker;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class SecurityCommonUtil {

	
	public static String ThrowableToString(Throwable e) {
		// Null gives an empty string, and so does any failure while printing.
		if (null == e) {
			return "";
		}

		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			Throwable throwable = e.getCause();
			// Without a cause, the throwable's own trace is printed; with one, only the causes are
			// printed, from the direct cause downward, each with its full trace.
			if (throwable == null) {
				e.printStackTrace(pw);
			}

			while (throwable != null) {
				throwable.printStackTrace(pw);
				throwable = throwable.getCause();
			}

			pw.close();
			return sw.toString();
		} catch (Throwable t) {
			return "";
		}

	}

	public static enum AlipayAppStatus {
		Foreground, Background, Nopermission
	}

	
	/*
	获得当前支付宝APP的状态
	*/
	public static AlipayAppStatus getAlipayAppStatus(Context context) {
		// Stays Nopermission when GET_TASKS is not granted or when the lookup below throws.
		AlipayAppStatus ret_status = AlipayAppStatus.Nopermission;
		try {
			if (PermissionChecker.checkSelfPermission(context, Manifest.permission.GET_TASKS)
					== PermissionChecker.PERMISSION_GRANTED) {
				ActivityManager am = (ActivityManager) LauncherApplicationAgent.getInstance().getApplicationContext().getSystemService(Activity.ACTIVITY_SERVICE);
				List<ActivityManager.RunningTaskInfo> taskList = am
						.getRunningTasks(1);
				ComponentName cn = taskList.get(0).topActivity;
				if (cn != null && context.getPackageName().equalsIgnoreCase(cn.getPackageName())) {
					ret_status = AlipayAppStatus.Foreground;
				} else {
					ret_status = AlipayAppStatus.Background;
				}
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("SecurityCommonUtil", e);
		}
		LoggerFactory.getTraceLogger().info("SecurityCommonUtil", "status: "+ ret_status.toString());
	
		return ret_status;
	}

	public static String getMD5Str(String str) {
		MessageDigest messageDigest = null;

		try {
			messageDigest = MessageDigest.getInstance("MD5");

			messageDigest.reset();

			messageDigest.update(str.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {

		} catch (UnsupportedEncodingException e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
		}

		byte[] byteArray = messageDigest.digest();

		StringBuffer md5StrBuff = new StringBuffer();

		for (int i = 0; i < byteArray.length; i++) {
			// Each byte is masked to 0..255 and written as two lowercase hex digits, padding
			// values below 16 with a zero, e.g. 0x0a becomes "0a", so 16 bytes give 32 characters.
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
				md5StrBuff.append("0").append(
						Integer.toHexString(0xFF & byteArray[i]));
			else
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
		}

		return md5StrBuff.toString();
	}
}
