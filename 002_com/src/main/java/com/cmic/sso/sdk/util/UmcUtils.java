/*
 * Stateless helpers for IDs, hashing, signing, timestamps and app checks: a dash-free random UUID,
 * MD5 as uppercase or lowercase hex, HMAC-SHA1 in Base64, the app's first signing certificate, a
 * millisecond timestamp and a permission check. The hashing and signing helpers log failures
 * through SdkConfig.logger when it is set and return null or "" instead of throwing.
 */
package com.cmic.sso.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.cmic.sso.sdk.SdkConfig;

public final class UmcUtils {
	private static char[] HEX_UPPER;
	private static final char[] HEX_LOWER;
	static {
		HEX_LOWER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
		UmcUtils.HEX_UPPER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
		String[] hexStrings = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
	}

	public static String randomUuid() {
		return UUID.randomUUID().toString().replaceAll("-", "");
	}

	/**
	 * Returns null for null or empty text or when hashing fails; otherwise the 16 hash bytes
	 * become 32 uppercase hex characters, high nibble first.
	 */
	public static String md5Hex(String text) {
		String result = null;
		if(!TextUtils.isEmpty(text)) {
			MessageDigest digest;
			try {
				digest = MessageDigest.getInstance("MD5");
				digest.update(text.getBytes("UTF-8"));
			}
			catch(Throwable e) {
				if(SdkConfig.logger != null) {
					SdkConfig.logger.error("UmcUtils", "have exception", e);
				}

				return result;
			}

			byte[] hash = digest.digest();
			char[] hexChars = new char[0x20];
			int out = 0;
			int i = 0;
			while(true) {
				if(i >= 16) {
					break;
				}

				int value = hash[i];
				int next = out + 1;
				// The mask drops sign-extension bits: byte 0xA7 is the int -89, and -89 >>> 4 & 15
				// is 10, giving 'A', while -89 & 15 is 7, giving '7'.
				int high = value >>> 4 & 15;
				hexChars[out] = UmcUtils.HEX_UPPER[high];
				out = next + 1;
				hexChars[next] = UmcUtils.HEX_UPPER[value & 15];
				++i;
			}

			result = new String(hexChars);
		}

		return result;
	}

	/**
	 * Keys and data are taken as UTF-8, and NO_WRAP keeps the Base64 output on one line with no
	 * line breaks; it returns null on failure.
	 */
	public static String hmacSha1Base64(String data, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1");
			Mac mac = Mac.getInstance(keySpec.getAlgorithm());
			mac.init(keySpec);
			return Base64.encodeToString(mac.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
		}
		catch(Throwable e) {
			if(SdkConfig.logger != null) {
				SdkConfig.logger.error("UmcUtils", "have exception", e);
			}
		}

		return null;
	}

	/**
	 * Lowercase counterpart of md5Hex for raw bytes: each byte is written at index 2j and 2j+1,
	 * and the method returns "" on failure.
	 */
	public static String md5HexOfBytes(byte[] data) {
		try {
			byte[] hash = MessageDigest.getInstance("MD5").digest(data);
			int length = hash.length;
			char[] hexChars = new char[length << 1];
			int i = 0;
			int j = 0;
			while(i < length) {
				int low = hash[i] & 15;
				int high = (hash[i] & 240) >> 4;
				hexChars[j << 1] = UmcUtils.HEX_LOWER[high];
				hexChars[(j << 1) + 1] = UmcUtils.HEX_LOWER[low];
				++i;
				++j;
			}

			return new String(hexChars);
		}
		catch(Throwable e) {
			if(SdkConfig.logger != null) {
				SdkConfig.logger.error("UmcUtils", "have exception", e);
			}

			return "";
		}
	}

	/**
	 * Flag 64 is GET_SIGNATURES. The lookup always targets the calling app's own package, and the
	 * first certificate's bytes are returned only when that package name equals packageName;
	 * otherwise the result is null.
	 */
	public static byte[] getPackageSignature(Context context, String packageName) {
		byte[] signature = null;
		PackageManager packageManager = context.getPackageManager();
		PackageInfo info;
		try {
			info = packageManager.getPackageInfo(context.getPackageName(), 64);
		}
		catch(Throwable e) {
			if(SdkConfig.logger != null) {
				SdkConfig.logger.error("UmcUtils", "have exception", e);
			}

			return signature;
		}

		if(info.packageName.equals(packageName)) {
			Signature[] signatures = info.signatures;
			signature = signatures[0].toByteArray();
		}

		return signature;
	}

	public static String getCurrentTimestamp() {
		// Produces 17 digits in the default time zone, down to milliseconds.
		return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis()));
	}

	public static boolean hasPermission(Context context, String permission) {
		return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? true : false;
	}
}

/* com.cmic.sso.sdk.util.UmcUtils */
