/*
 * Value helpers: an MD5 checksum of a file as uppercase hex, conversion of bytes to hex, dp and px
 * conversion using the display density from MobileUtil, and the screen size in pixels as floats.
 */
package com.alipay.mobile.stocktrade.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class ValueUtil {
	
	private static final String TAG = ValueUtil.class.getName();

	private static final char[] HEX_DIGITS = new char[] { '0', '1', '2', '3', '4',
			'5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	
	/**
	 * 
	 * 计算MD5校验码
	 * 
	 * 1、文件不存在或读取失败时返回NULL
	 * 
	 * @param filePath
	 *
	 */
	public static String md5sum(String filePath) {
		InputStream fis;
		byte[] buffer = new byte[1024];
		int numRead = 0;
		MessageDigest md5;
		try {
			// Any exception, such as a missing file or a read error, is logged and leads to null.
			fis = new FileInputStream(filePath);
			md5 = MessageDigest.getInstance("MD5");
			// Reads in 1024-byte chunks until read returns 0 or -1.
			while ((numRead = fis.read(buffer)) > 0) {
				md5.update(buffer, 0, numRead);
			}
			fis.close();
			// An MD5 digest is 16 bytes, so the result is 32 uppercase hex characters.
			return toHexString(md5.digest());
		} catch (Exception e) {
			LogCatLog.e(TAG, "exception", e);
		}
		return null;
	}
	
	public static String toHexString(byte[] b) {
		// Two characters per byte, high nibble first: byte 0x3A gives (0x3A & 0xF0) >>> 4 = 3,
		// then 0x3A & 0xF = 10, which makes "3A"; masking before the shift keeps negative bytes in
		// range 0-15.
		StringBuilder sb = new StringBuilder(b.length << 1);
		for (int i = 0; i < b.length; i++) {
			sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
			sb.append(HEX_DIGITS[b[i] & 0xf]);
		}
		return sb.toString();
	}

	/**
	 * 
	 * dp 转 px
	 *
	 */
	public static int dpToPx(int dp) {
		// Same rounding as MobileUtil.dpToPx.
		float densityDpi = MobileUtil.getDeviceDisplayMetrics(LauncherApplicationAgent.getInstance().getApplicationContext()).density;
		return (int) (dp * densityDpi + 0.5f);
	}
	
	public static float getScreenHight(Context context) {
		// Uses the context's resource metrics, while the dp conversions query the default display.
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		return (float) (displayMetrics.heightPixels);
	}

	public static float getScreenWidth(Context context) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		return (float) (displayMetrics.widthPixels);
	}
	
	/**
	 * 
	 * px 转 dp
	 *
	 */
	public static int pxToDp(int px) {
		float densityDpi = MobileUtil.getDeviceDisplayMetrics(LauncherApplicationAgent.getInstance().getApplicationContext()).density;
		// Divides by density and rounds to nearest, e.g. px 45 at density 3 gives 15 + 0.5, cast
		// to 15.
		return (int) (px / densityDpi + 0.5f);
	}
	
	
}
