/*
 * Caches the icon URI returned for one preloaded pay channel under that channel's instId, without
 * touching any view. The URI is stored even when it is null or empty.
 */
package com.alipay.mobile.onsitepay9.utils;

import com.alipay.mobile.beehive.service.FinChannelIconService;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

import java.util.Map;

final class ChannelModeCallback implements FinChannelIconService.Callback {

    final OspPayChannelMode channelMode;

    ChannelModeCallback(OspPayChannelMode m) {
        channelMode = m;
    }

    public final void onResult(String uri, String encrypt, Map<String, String> updated) {
        PayChannelUtils.preloadedIconUris.put(channelMode.instId, uri);
    }
}
