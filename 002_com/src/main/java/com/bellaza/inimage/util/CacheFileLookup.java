/*
 * Looks up a framework service by its interface name through the launcher's micro-application
 * context. It then asks the multimedia file service for the local cache path of a URL.
 */
package com.bellaza.inimage.util;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileQueryResult;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class CacheFileLookup {

    public static Object getService(Class cls) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(cls.getName());
    }

    public static String getCacheFilePath (String url) {
        String path = null;
        MultimediaFileService service = (MultimediaFileService) getService(MultimediaFileService.class);
        APFileQueryResult queryResult = service.queryCacheFile(url);
        // A missing result and an empty path both leave path null, so callers get null, never an
        // empty string, when nothing is cached.
        if (queryResult != null && !TextUtils.isEmpty(queryResult.path)) {
            path = queryResult.path;
        }
        return path;
    }
}
