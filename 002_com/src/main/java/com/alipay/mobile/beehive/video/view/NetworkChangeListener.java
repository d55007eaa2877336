/*
 * Shows the network hint once when the first network argument is Wi-Fi and the second's ordinal is
 * at or beyond NETWORK_MOBILE_FAST. Nothing is shown when the current video is cached or local.
 */
package com.alipay.mobile.beehive.video.view;

import com.alipay.mobile.beehive.util.NetworkUtil;

final class NetworkChangeListener implements NetworkUtil.NetworkListener {
    final BeeVideoPlayerView playerView;
    NetworkChangeListener(BeeVideoPlayerView beevideoplayerview) {
        playerView = beevideoplayerview;
    }

    public final void onNetworkChanged(NetworkUtil.Network network, NetworkUtil.Network network1) {
        if (!playerView.isNetworkHintShowed && !playerView.mVideoController
                .isCurrentVideoCachedOrLocal() && network == NetworkUtil.Network
                .NETWORK_WIFI && network1.ordinal() >= NetworkUtil.Network.NETWORK_MOBILE_FAST
                .ordinal()) {
            playerView.showOrHideView("network_hint", true, true, true);
            // Set after showing, so later network changes skip the hint.
            playerView.isNetworkHintShowed = true;
        }
    }
}
