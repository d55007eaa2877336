/*
 * Acts as an image-loader plugin that stores a 160 by 160 scaled copy of each loaded bitmap in the
 * image cache, while the full-size bitmap goes back to the caller unchanged. The service, cache
 * key and alias path are fixed at construction, so one instance writes to only one cache entry.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.graphics.Bitmap;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.ImageWorkerPlugin;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CacheImageOptions;
import com.alipay.mobile.personalbase.util.MultiCleanTag;

final class IconCacheWorkerPlugin implements ImageWorkerPlugin {
    final String aliasPath;
    final String cacheKey;
    final SocialSdkContactServiceImpl contactService;
    final MultimediaImageService imageService;

    IconCacheWorkerPlugin(SocialSdkContactServiceImpl socialSdkContactServiceImpl, MultimediaImageService multimediaImageService, String aliasPath, String cacheKey) {
        this.contactService = socialSdkContactServiceImpl;
        this.imageService = multimediaImageService;
        this.aliasPath = aliasPath;
        this.cacheKey = cacheKey;
    }

    /**
     * Always returns null, so this plugin supplies no key of its own.
     */
    public String getPluginKey() {
        return null;
    }

    public Bitmap process(APMultimediaTaskModel task, Bitmap result) {
        Bitmap smallThumbnail = this.imageService.zoomBitmap(result, 160, 160);
        CacheImageOptions options = new CacheImageOptions();
        options.setCacheInMem(true);
        options.aliasPath = this.aliasPath;
        // The scaled copy is cached with in-memory caching turned on and the ID_ICON clean tag.
        // The method still returns the original result, not the thumbnail, so callers see no
        // change in size.
        this.imageService.saveImageCache(smallThumbnail, this.cacheKey, options, MultiCleanTag.ID_ICON);
        return result;
    }
}
