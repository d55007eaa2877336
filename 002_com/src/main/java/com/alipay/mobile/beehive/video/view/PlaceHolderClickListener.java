/*
 * Requests playback on a placeholder click by calling onPlay on the operation listener, if one is
 * set; the playing state itself is not changed here.
 */
package com.alipay.mobile.beehive.video.view;

import android.view.View;

final class PlaceHolderClickListener implements  View.OnClickListener {
    final PlaceHolderView view;

    PlaceHolderClickListener(PlaceHolderView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.mOperListener != null) {
            view.mOperListener.onPlay();
        }
    }
}
