package com.alipay.mobile.common.image;

import com.alipay.mobile.common.transport.http.HttpUrlRequest;
import com.alipay.mobile.common.transport.http.HttpUrlResponse;

/**
 * Decides how long a downloaded image stays in the cache.
 */
public interface ImageCacheListener {

    /** How long, in milliseconds, the image of this request and response is kept. */
    long getCachePeriod(HttpUrlRequest urlRequest, HttpUrlResponse urlResponse);
}
