/*
 * Image worker plugin that takes a decoded bitmap, turns it into thumbnail bytes and finishes a
 * silent share with them. The constructor keeps everything the share needs, so process carries out
 * the whole share.
 */
package com.alipay.mobile.nebulabiz.utils;

import android.graphics.Bitmap;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.ImageWorkerPlugin;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Page;

import java.util.HashMap;

final class ThumbnailShareProcessor implements ImageWorkerPlugin {
    H5Page page;
    H5ShareUtil shareUtil;
    String bizId;
    ShareContent content;
    H5BridgeContext context;
    ShareService shareService;
    HashMap extras;
    int shareType;

    ThumbnailShareProcessor(H5ShareUtil h5ShareUtil, HashMap hashMap, ShareContent shareContent, int shareType, H5Page h5Page, String bizId, H5BridgeContext h5BridgeContext, ShareService shareService) {
        this.shareUtil = h5ShareUtil;
        this.extras = hashMap;
        this.content = shareContent;
        this.shareType = shareType;
        this.page = h5Page;
        this.bizId = bizId;
        this.context = h5BridgeContext;
        this.shareService = shareService;
    }

    @Override
    public final String getPluginKey() {
        return "h5_share_util";
    }

    @Override
    public final Bitmap process(APMultimediaTaskModel aPMultimediaTaskModel, Bitmap bitmap) {
        // The bitmap is scaled with 320 and encoded by getBitmapArray with 80 and 29000. The bytes
        // go under "thumbData" in the extras map, which then becomes the content's extra info
        // before the virtual URL is converted and the share is sent.
        byte[] bitmapArray = H5ShareUtil.getBitmapArray(H5ShareUtil.scaleBitmap(bitmap, 320), 80, 29000);
        extras.put("thumbData", bitmapArray);
        content.setExtraInfo(extras);
        shareUtil.convertVirtualUrl(content, shareType, page);
        shareUtil.silentShare(bizId, context, shareService, shareType, content);
        // No bitmap is returned; the work of this method is the share it starts.
        return null;
    }
}
