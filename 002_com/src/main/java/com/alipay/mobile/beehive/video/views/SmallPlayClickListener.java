/*
 * Passes each click on its view to the preview's controlPlay with true.
 */
package com.alipay.mobile.beehive.video.views;

import android.view.View;

/**
播放按钮的单击事件*/
final class SmallPlayClickListener implements View.OnClickListener {
    final SmallVideoPreviewCon preview;

    SmallPlayClickListener(SmallVideoPreviewCon preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View v) {
        this.preview.controlPlay(true);
    }
}
