/*
 * Completes a channel-icon query for one ImageView. When a non-empty URI arrives, it is cached in
 * PayChannelUtils and loaded into the view. This happens only if the view's tag still equals the
 * instId that was queried.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.beehive.service.FinChannelIconService;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Map;

final class ChannelIconCallback implements FinChannelIconService.Callback {

    final ImageView view;
    final String instId;
    final MultimediaImageService imageService;

    ChannelIconCallback (ImageView view, String instId, MultimediaImageService imageService) {
        this.view = view;
        this.instId = instId;
        this.imageService = imageService;
    }

    public final void onResult(String uri, String encrypt, Map<String, String> updated) {
        // The tag comparison drops a late result once loadChannelIcon has retagged the same view
        // with another instId. An empty URI is neither cached nor loaded, so the default drawable
        // set before the query stays visible.
        if (!TextUtils.isEmpty(uri) && TextUtils.equals((String)view.getTag(), instId)) {
            LoggerFactory.getTraceLogger().debug(PayChannelUtils.TAG, "queryChannelIcon: instId=" + instId + ", uri=" + uri);
            PayChannelUtils.preloadedIconUris.put(instId, uri);
            imageService.loadImage(uri, view, null);
        }
    }
}
