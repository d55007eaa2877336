/*
 * Receives the answer to an icon lookup started by OspHelper.loadChannelIcon. When the answer
 * still applies, it caches the URI and loads it into the image view. The view's tag holds the
 * instId of its latest request, so a view that was rebound to another channel ignores stale
 * answers.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.beehive.service.FinChannelIconService.Callback;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.DrawableResources;

import java.util.Map;

final class ChannelIconCallback implements Callback {
    final ImageView view;
    final String instId;
    final MultimediaImageService imageService;

    ChannelIconCallback(ImageView view, String instId, MultimediaImageService imageService) {
        this.view = view;
        this.instId = instId;
        this.imageService = imageService;
    }

    public final void onResult(String uri, String tip2, Map exts) {
        // An empty URI leaves in place the default bank icon that loadChannelIcon set. A tag
        // mismatch means the view was given a different instId after this query started.
        if (!TextUtils.isEmpty(uri) && TextUtils.equals((String) this.view.getTag(), this.instId)) {
            LoggerFactory.getTraceLogger().debug(OspHelper.tag, "queryChannelIcon: instId=" + this.instId + ", uri=" + uri);
            OspHelper.iconUriCache.put(this.instId, uri);
            this.imageService.loadImage(uri, this.view, this.view.getResources()
                .getDrawable(DrawableResources.bank_default));
        }
    }
}
