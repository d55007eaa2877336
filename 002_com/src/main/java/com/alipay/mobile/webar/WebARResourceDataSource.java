/*
 * Looks up the platform MultimediaFileService once at construction and uses it to drop a cached
 * download by key; when the service is not found, deleteCache does nothing.
 */
package com.alipay.mobile.webar;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class WebARResourceDataSource {
    MultimediaFileService mediaFileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaFileService.class.getName());
    /**
     * Holds the shared ResourceManager singleton, creating it on first use.
     */
    ResourceManager resourceManager = ResourceManager.getInstance();

    // 移除缓存文件
    public final void deleteCache(String fileKey) {
        if (mediaFileService != null) {
            mediaFileService.deleteFileCache(fileKey);
        }
    }
}
