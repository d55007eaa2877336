package com.alipay.android.phone.mobilecommon.multimedia.api.cache;

import android.os.Bundle;

/**
 * Where the cache service put what it was given: the local path of the cached file, and extra
 * facts about it (for an image its "width" and "height"), or null.
 */
public class APCacheInfo {
    public String path;
    public Bundle extra;
}
