/*
 * Moves a share's in-memory image bytes into the multimedia cache and points the share content at
 * the cached file. When the cache returns extra data, the image width and height go onto the
 * content too. The content then goes to the chat service's shareMessage. Any exception is logged
 * rather than thrown, and the progress dialog is dismissed in every case.
 */
package com.alipay.mobile.socialchatsdk.chat.util;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaCacheService;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheInfo;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheSource;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;

final class ShareImageTask implements Runnable {
    final MicroApplicationContext context;
    final ShareContent content;

    ShareImageTask(MicroApplicationContext context, ShareContent content) {
        this.context = context;
        this.content = content;
    }

    public final void run() {
        try {
            SocialLogger.info("share", "分享本地存储图片byte");
            MultimediaCacheService cacheService = ((MultimediaCacheService) this.context.findServiceByInterface(MultimediaCacheService.class.getName()));
            APCacheSource cacheSource = new APCacheSource();
            cacheSource.type = 1;
            cacheSource.rawData = this.content.getImage();
            APCacheInfo cacheInfo = cacheService.saveIntoCache(cacheSource);
            this.content.setLocalImageUrl(cacheInfo.path);
            // When the cache returns no extra bundle, the share goes out without the imageWidth
            // and imageHeight extras.
            if (cacheInfo.extra != null) {
                ShareHelper.putShareContentExtra(this.content, "imageWidth", cacheInfo.extra.getInt("width"));
                ShareHelper.putShareContentExtra(this.content, "imageHeight", cacheInfo.extra.getInt("height"));
            }

            // The bytes are cleared only after the local path is set, so shareMessage receives the
            // path and no raw bytes.
            this.content.setImage(null);
            ((SocialSdkChatService) this.context.findServiceByInterface(SocialSdkChatService.class.getName())).shareMessage(this.content);
        }

        catch (Exception e) {
            SocialLogger.error("share", "分享图片byte 存储本地失败", e);
        }

        finally {
            // Runs on success and after any caught exception, including a failed service lookup or
            // cache save.
            this.context.dismissProgressDialog();
        }
    }
}
