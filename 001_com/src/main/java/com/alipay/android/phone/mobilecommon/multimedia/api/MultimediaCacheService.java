package com.alipay.android.phone.mobilecommon.multimedia.api;

import android.os.Bundle;

import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheInfo;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheParams;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheResult;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheSource;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.Map;
import java.util.Set;

/**
 * The cache service of the multimedia framework: the images, videos and files that the other
 * multimedia services keep on disk, tagged by business id. Callers find it through the micro
 * application context by this class's name.
 */
public abstract class MultimediaCacheService extends ExternalService {

    /** Deletes the cached entries that the params select; returns the bytes freed. */
    public abstract long deleteCache(APCacheParams params, Bundle extra);

    /**
     * Deletes every cached entry except those of the white-listed business ids; returns the bytes
     * freed. cleanTypes selects the kinds of media, scene names the caller for the log.
     */
    public abstract long deleteCache(Set<String> whiteList, int cleanTypes, String scene);

    /** Deletes the entries whose keep time has passed; returns the bytes freed. */
    public abstract long deleteExpiredCache();

    /**
     * The cached entries that the params select, as APCacheResults keyed by business id.
     */
    public abstract Map<String, APCacheResult> queryCacheInfos(APCacheParams params, Bundle extra);

    /** Saves the source's data into the cache; the answer tells where it lies and, for an image, its size. */
    public abstract APCacheInfo saveIntoCache(APCacheSource source);
}
