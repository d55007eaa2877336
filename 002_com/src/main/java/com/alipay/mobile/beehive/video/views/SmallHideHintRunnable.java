/*
 * Sets the finish hint to GONE when run, reaching the preview through the SmallShowHintRunnable
 * that scheduled this task.
 */
package com.alipay.mobile.beehive.video.views;

import android.view.View;

/**
 * 收起播放完毕提示
 */
final class SmallHideHintRunnable implements Runnable {
    final SmallShowHintRunnable showHintRunnable;

    SmallHideHintRunnable(SmallShowHintRunnable showHintRunnable) {
        this.showHintRunnable = showHintRunnable;
    }

    @Override
    public void run() {
        //隐藏提示区域
        this.showHintRunnable.preview.vh.finishHint.setVisibility(View.GONE);
    }
}
