/*
 * When the player reports that playback has finished, passes code 7 to the preview's controlPlay
 * and leaves the reaction to that method.
 */
package com.alipay.mobile.beehive.video.views;

import com.alipay.android.phone.mobilecommon.multimedia.widget.VideoPlayView;

/**
 * 视频播放监听器
 */
final class OriPlayCompletionListener implements VideoPlayView.OnPlayCompletionListener {
    final OriVideoPreviewCon preview;

    OriPlayCompletionListener(OriVideoPreviewCon preview) {
        this.preview = preview;
    }

    @Override
    public void onCompletion() {
        //标记为播放完成
        this.preview.controlPlay(7);
    }
}
