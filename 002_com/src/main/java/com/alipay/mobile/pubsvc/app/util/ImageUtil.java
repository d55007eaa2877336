package com.alipay.mobile.pubsvc.app.util;

import android.graphics.drawable.Drawable;

/**
 * Image helpers of the setting pages. The bytes are those that FollowAccountUtil makes for a
 * share: the drawable cropped to a centred square, as PNG.
 */
public final class ImageUtil {

    public static byte[] drawableToBytes(Drawable drawable) {
        return FollowAccountUtil.drawableToBytes(drawable);
    }
}
