/*
 * Maps wall-clock time since construction onto an interpolator's curve. The clock starts when the
 * object is built, and getProgress feeds a linear 0-to-1 fraction through the interpolator.
 */
package com.alipay.mobile.beehive.photo.view;

import android.view.animation.Interpolator;

/**
 * 按插值器计算动画的当前进度
 * 
 */
final class InterpolatedTimer {
    private Interpolator interpolator; // 插值器
    private long startTime; // 开始的时间戳
    private float duration; // 从开始到结束的时间,单位是毫秒
    final PhotoView view;

    public InterpolatedTimer(PhotoView photoView, Interpolator interpolator2, float duration2) {
        this.view = photoView;
        this.interpolator = interpolator2;
        this.startTime = System.currentTimeMillis();
        this.duration = duration2;
    }

    public final float getProgress() {
        long currentTime = System.currentTimeMillis();
        // Example: with duration 200 ms and 50 ms elapsed, elapsed is 0.25. Clamping at 1 makes a
        // late frame land exactly on the end.
        float elapsed = (currentTime - startTime) / duration;
        float progress = Math.min(1.0F, elapsed);
        return interpolator.getInterpolation(progress);
    }
}
