/*
 * Forwards a prepared event, with the bundle given at construction, to the host's playerView
 * listener when run; skipped if that listener is null.
 */
package com.alipay.mobile.beehive.video.view;

import android.os.Bundle;

final class PreparedTask implements Runnable {
    final Bundle bundle;
    final PlayerStateInfoListener host;

    PreparedTask(PlayerStateInfoListener host, Bundle bundle) {
        this.host = host;
        this.bundle = bundle;
    }

    public final void run(){ 
        if (host.playerView.mPlayerListener != null) {
            host.playerView.mPlayerListener.playerPrepared(bundle);
        }
    }
}
