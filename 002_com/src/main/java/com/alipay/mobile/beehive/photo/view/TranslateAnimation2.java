/*
 * Slides a PhotoView by a fixed total offset over 150 ms. Construction sets TRANSLATE. Each run
 * moves the photo by the share of the total covered since the previous frame and reposts itself
 * until progress reaches 1, then sets NONE.
 */
package com.alipay.mobile.beehive.photo.view;

import android.view.animation.LinearInterpolator;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;

final class TranslateAnimation2 implements Runnable {
    private float deltaX; // 总共要移动多少
    private float deltaY; // 总共要移动多少
    private float lastProgress; // 上次进度
    private InterpolatedTimer timer; // 进度计时器
    final PhotoView view;

    public TranslateAnimation2(PhotoView photoView, float deltaX2, float deltaY2) {
        this.view = photoView;
        timer = new InterpolatedTimer(this.view, new LinearInterpolator(), 150f);
        this.deltaX = deltaX2;
        this.deltaY = deltaY2;
        this.lastProgress = 0.0F;
        this.view.setState(PhotoViewState.TRANSLATE); // 进行移动
    }

    public final void run() {
        // It keeps running in NONE too, but any other state stops it without reposting and without
        // changing that state.
        if (view.state == PhotoViewState.NONE
                || view.state == PhotoViewState.TRANSLATE) {
            float curProgress = timer.getProgress(); // 当前进度
            // Moving by the progress delta keeps the steps summing to the full offset; e.g. deltaX
            // 300 with progress 0.2 and then 0.5 moves 60 and then 90.
            float thisProgress = curProgress - lastProgress; // 本次进度
            lastProgress = curProgress;
            // 本次移动的距离是总距离乘以本次的进度
            float currentDeltaX = deltaX * thisProgress;
            float currentDeltaY = deltaY * thisProgress;
            view.postTranslate(currentDeltaX, currentDeltaY);
            // 没到移动目的地
            if (curProgress < 1.0F) {
                view.postAnimation(this);
            } else {
                view.setState(PhotoViewState.NONE);
            }
        } else {
            PhotoLogger.debug("PhotoView", "cancel translate for current state "
                    + view.state);
        }
    }
}
