/*
 * Shows the finish hint only when isHintShowed is false, then schedules SmallHideHintRunnable to
 * hide it 5000 ms later.
 */
package com.alipay.mobile.beehive.video.views;

import android.view.View;

/**
 * 显示播放完毕提示
 */
final class SmallShowHintRunnable implements Runnable {
    final SmallVideoPreviewCon preview;

    SmallShowHintRunnable(SmallVideoPreviewCon preview) {
        this.preview = preview;
    }

    @Override
    public void run() {
        // Because the flag is set here, later runs neither show the hint again nor queue another
        // hide task.
        if (!preview.isHintShowed) {
            preview.vh.finishHint.setVisibility(View.VISIBLE);
            preview.isHintShowed = true;
            //收起
            preview.delayMoveHintHandler.postDelayed(new SmallHideHintRunnable(this), 5000);
        }
    }
}
