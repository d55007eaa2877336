/*
 * Encodes a bitmap as JPEG and returns it as unwrapped Base64, applying extra compression only
 * when the reported image size is above a threshold.
 */
package com.alipay.mobile.android.security.avatar.common;

import android.graphics.Bitmap;
import android.util.Base64;

import com.alipay.android.phone.mobilecommon.multimedia.utils.FalconImageProxy;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.ByteArrayOutputStream;

public class Utils {
	private static final String TAG = "EditAvatarActivity";

	private static final int sMinCompressSize = 100 * 1024;

	public static String base64(Bitmap bitmap, long imageSize) {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// A size of 102400 or below, for example 51200, is encoded at full JPEG quality 100 with
		// no further compression.
		if (imageSize <= sMinCompressSize) {
			LoggerFactory.getTraceLogger().debug(TAG, "小图片，不压缩");
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
			return Base64.encodeToString(os.toByteArray(), Base64.NO_WRAP);
		} else {
			try {
				final byte[] bytes = FalconImageProxy
						.CompressImageBitmapDefaultNoChange(
								bitmap,
								2);
				return Base64.encodeToString(bytes, Base64.NO_WRAP);
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().warn(TAG, e);
				LoggerFactory
						.getTraceLogger()
						.error(TAG,
								"调用CompressImageBitmapDefaultNoChange接口出现异常，做降级处理（定Q压缩）");
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
				return Base64.encodeToString(os.toByteArray(), Base64.NO_WRAP);
			}
		}
	}
	
}
