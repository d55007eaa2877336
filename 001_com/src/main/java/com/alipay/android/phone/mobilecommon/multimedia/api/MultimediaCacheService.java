package com.alipay.android.phone.mobilecommon.multimedia.api;

import android.os.Bundle;

import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheParams;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The cache service of the multimedia framework: the images, videos and files that the other
 * multimedia services keep on disk, tagged by business id. Callers find it through the micro
 * application context by this class's name.
 */
public abstract class MultimediaCacheService extends ExternalService {

    /** Deletes the cached entries that the params select; returns the bytes freed. */
    public abstract long deleteCache(APCacheParams params, Bundle extra);
}
