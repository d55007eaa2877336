/*
 * Animates a PhotoView to a target scale over 200 ms on a linear timer. Construction sets SCALE
 * and records the starting scale. Each run computes the absolute scale for the current progress,
 * applies it around a fixed focus as a ratio to the view's live scale, and reposts itself until
 * progress reaches 1, then sets NONE.
 */
package com.alipay.mobile.beehive.photo.view;

import android.graphics.PointF;
import android.view.animation.LinearInterpolator;

final class ScaleAnimation2 implements Runnable {
    private float startScale; // 开始缩放的尺寸
    private float targetScale; // 要缩放到的目标尺寸
    private InterpolatedTimer timer;
    private PointF focus;
    final PhotoView view;

    ScaleAnimation2(PhotoView photoView, float targetScale2, PointF focus2) {
        this.view = photoView;
        this.view.setState(PhotoViewState.SCALE);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        timer = new InterpolatedTimer(this.view, linearInterpolator, 200.0f);
        startScale = this.view.scaleFactor; // 开始缩放时的比例
        this.targetScale = targetScale2;
        this.focus = focus2;
    }

    public final void run() {
        float progress = timer.getProgress(); // 获取进度
        // 当前缩放值
        float value = startScale + (targetScale - startScale) * progress;
        // 相对当前缩放比例的系数
        float factor = value / view.scaleFactor;
        view.postScale(factor, focus.x, focus.y);
        if (progress < 1.0f) {
            view.postAnimation(this);
        } else {
            view.setState(PhotoViewState.NONE);
        }
    }
}
