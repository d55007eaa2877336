/*
 * A scan-line view: an ImageView with the scan_ray drawable as background that can run an endless
 * vertical stretch. The animation field is set by startScaleAnimation and cleared by
 * stopScaleAnimation, and isAnimate follows it.
 */
package com.alipay.android.phone.falcon.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.falcon.img.R;

/**
 * @Title: ScanRayView.java
 * @Description: 扫描线
 */
public class ScanRayView extends ImageView {

    /**
     * Null means nothing is running, so repeated start calls never restart an animation already in
     * progress.
     */
    private ScaleAnimation animation;
    private boolean        isAnimate = false;

    public ScanRayView(Context context) {
        super(context);
        init();
    }

    public ScanRayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScanRayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private void init() {
        setBackgroundResource(R.drawable.scan_ray);
    }
    public boolean isAnimate() {
        return isAnimate;
    }

    /**
     * @Title: startScaleAnimation
     * @Description: 开始动画
     */
    public void startScaleAnimation() {

        // X stays at full width while Y grows from 0 to full height; this constructor pivots at
        // the view's top-left corner, so each 1500 ms cycle sweeps down from the top edge.
        if (animation == null) {
            // 构造动画开始的大小
            animation = new ScaleAnimation(1f, 1f, 0f, 1f);
            animation.setDuration(1500);
            animation.setFillAfter(true);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            startAnimation(animation);

            isAnimate = true;
        }
    }

    /**
     * @Title: stopScaleAnimation
     * @Description: 取消动画
     */
    public void stopScaleAnimation() {
        if (animation != null) {
            clearAnimation();
            // Dropping the reference lets the next startScaleAnimation build a fresh animation.
            animation = null;
            isAnimate = false;
        }
    }

}
