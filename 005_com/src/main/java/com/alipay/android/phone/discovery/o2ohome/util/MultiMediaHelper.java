/*
 * Asks the image service for the nearest supported image size, falling back to the requested size.
 */
package com.alipay.android.phone.discovery.o2ohome.util;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;

public class MultiMediaHelper {
    public static Size getNearestImageSize(MultimediaImageService service, int width, int height) {
        return getNearestImageSize(service, new Size(width, height));
    }

    public static Size getNearestImageSize(MultimediaImageService service, Size size) {
        if (service == null || size == null) {
            return size;
        }
        Size size2 = service.getDjangoNearestImageSize(size);
        // A null reply, or one with a non-positive side, is rejected: for example, a reply of
        // 0x300 returns the original request instead.
        return (size2 == null || size2.getHeight() <= 0 || size2.getWidth() <= 0) ? size : size2;
    }
}
