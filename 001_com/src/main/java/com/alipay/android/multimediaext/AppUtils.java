/*
 * Exposes a fixed 2048 pixel limit as the maximum texture size.
 */
package com.alipay.android.multimediaext;

public class AppUtils {
    private  static final int IMAGE_MAX_BITMAP_DIMENSION = 2048;

	public static int getMaxTextureSize() {
		return IMAGE_MAX_BITMAP_DIMENSION;
	}
}
