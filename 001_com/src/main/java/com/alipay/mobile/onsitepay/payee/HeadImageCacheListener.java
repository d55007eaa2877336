/*
 * Supplies one fixed cache lifetime for images loaded through ImageCacheListener, and holds the
 * head view it was built for.
 */
package com.alipay.mobile.onsitepay.payee;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.image.ImageCacheListener;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;
import com.alipay.mobile.common.transport.http.HttpUrlResponse;

final class HeadImageCacheListener implements ImageCacheListener {
    final FacePayeeHead head;

    HeadImageCacheListener(FacePayeeHead headView) {
        this.head = headView;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Both the request and the response are ignored, so every image gets the same period. The L
     * suffix is required because the value exceeds the int maximum of 2147483647.
     */
    public final long getCachePeriod(HttpUrlRequest urlRequest, HttpUrlResponse urlResponse) {
        // 30 days in milliseconds
        return 2592000000L;
    }
}
