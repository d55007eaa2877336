/*
 * Calls the preview's showPlayFinishHint when the player reports that playback has finished.
 */
package com.alipay.mobile.beehive.video.views;

import com.alipay.android.phone.mobilecommon.multimedia.widget.VideoPlayView;

/**
 * 视频播放监听器
 */
final class SmallPlayCompletionListener implements VideoPlayView.OnPlayCompletionListener {
    final SmallVideoPreviewCon preview;

    SmallPlayCompletionListener(SmallVideoPreviewCon preview) {
        this.preview = preview;
    }

    @Override
    public void onCompletion() {
        this.preview.showPlayFinishHint();
    }
}
