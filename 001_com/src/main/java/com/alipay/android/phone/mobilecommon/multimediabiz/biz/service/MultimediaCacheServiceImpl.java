package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaCacheService;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheInfo;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheParams;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheResult;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheSource;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.cache.MediaDiskCache;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.util.MD5Utils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Multimedia Cache Service Implementation: reports and cleans the media that the multimedia
 * services keep in MediaDiskCache, by business id and kind of media.
 */
public class MultimediaCacheServiceImpl extends MultimediaCacheService {
    private static final String TAG = "MultimediaCacheServiceImpl";

    /** The kind of an APCacheSource that holds an image. */
    private static final int SOURCE_TYPE_IMAGE = 1;

    @Override
    public long deleteCache(APCacheParams params, Bundle extra) {
        if (params == null) {
            return 0;
        }
        long freed = 0;
        for (File dir : MediaDiskCache.get().businessDirs(params.cleanTypes)) {
            if (MediaDiskCache.matches(MediaDiskCache.businessIdOf(dir), params.businessId, params.businessIdPrefix, null)) {
                freed += MediaDiskCache.deleteFiles(dir, 0);
            }
        }
        Logger.I(TAG, "deleteCache businessId=" + params.businessId + ", prefix=" + params.businessIdPrefix + ", freed=" + freed, new Object[0]);
        return freed;
    }

    @Override
    public long deleteCache(Set<String> whiteList, int cleanTypes, String scene) {
        long freed = 0;
        for (File dir : MediaDiskCache.get().businessDirs(cleanTypes)) {
            if (MediaDiskCache.matches(MediaDiskCache.businessIdOf(dir), null, null, whiteList)) {
                freed += MediaDiskCache.deleteFiles(dir, 0);
            }
        }
        Logger.I(TAG, "deleteCache scene=" + scene + ", cleanTypes=" + cleanTypes + ", freed=" + freed, new Object[0]);
        return freed;
    }

    @Override
    public long deleteExpiredCache() {
        long olderThan = System.currentTimeMillis() - MediaDiskCache.KEEP_TIME;
        long freed = 0;
        for (File dir : MediaDiskCache.get().businessDirs(0)) {
            freed += MediaDiskCache.deleteFiles(dir, olderThan);
        }
        Logger.I(TAG, "deleteExpiredCache freed=" + freed, new Object[0]);
        return freed;
    }

    @Override
    public Map<String, APCacheResult> queryCacheInfos(APCacheParams params, Bundle extra) {
        Map<String, APCacheResult> result = new HashMap<String, APCacheResult>();
        String businessId = params == null ? null : params.businessId;
        String prefix = params == null ? null : params.businessIdPrefix;
        int cleanTypes = params == null ? 0 : params.cleanTypes;
        for (File dir : MediaDiskCache.get().businessDirs(cleanTypes)) {
            String id = MediaDiskCache.businessIdOf(dir);
            if (!MediaDiskCache.matches(id, businessId, prefix, null)) {
                continue;
            }
            APCacheResult item = result.get(id);
            if (item == null) {
                item = new APCacheResult();
                item.businessId = id;
                result.put(id, item);
            }
            item.totalFileSize += MediaDiskCache.sizeOf(dir);
        }
        return result;
    }

    @Override
    public APCacheInfo saveIntoCache(APCacheSource source) {
        APCacheInfo info = new APCacheInfo();
        if (source == null || source.rawData == null) {
            return info;
        }
        int type = source.type == SOURCE_TYPE_IMAGE ? MediaDiskCache.TYPE_IMAGE : MediaDiskCache.TYPE_FILE;
        String key = MD5Utils.getMD5String(source.rawData);
        File file = MediaDiskCache.get().save(type, MediaDiskCache.DEFAULT_BUSINESS, key, source.rawData);
        if (file == null) {
            return info;
        }
        info.path = file.getAbsolutePath();
        if (type == MediaDiskCache.TYPE_IMAGE) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(source.rawData, 0, source.rawData.length, options);
            if (options.outWidth > 0 && options.outHeight > 0) {
                info.extra = new Bundle();
                info.extra.putInt("width", options.outWidth);
                info.extra.putInt("height", options.outHeight);
            }
        }
        return info;
    }

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }
}
