/*
 * Image view that shows the scan_ray drawable as its background and animates it with an endlessly
 * repeating vertical scale over 1.5 seconds. The animation field doubles as the running state: a
 * start while running does nothing, and a stop only acts after a start. isAnimate mirrors that
 * state for callers.
 */
package com.alipay.android.phone.falcon.zdoccommon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.biometric.R;

/**
 * 识别中的扫描线
 * 
 */
public class ScanRayView extends ImageView {
    private ScaleAnimation animation;

    private boolean isAnimate;

    public ScanRayView(Context context) {
        super(context);

        isAnimate = false;
        init();
    }

    public ScanRayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        isAnimate = false;
        init();
    }

    public ScanRayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        isAnimate = false;
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.scan_ray);
    }

    public boolean isAnimate() {
        return isAnimate;
    }

    public void startScaleAnimation() {
        if (animation == null) {
            // X stays at 1 while Y runs from 0 to 1 around the default top-left pivot, so the ray
            // grows downward from the top edge each cycle.
            animation = new ScaleAnimation(1f, 1f, 0f, 1f);
            animation.setDuration(1500);
            animation.setFillAfter(true);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            startAnimation(animation);

            isAnimate = true;
        }
    }

    public void stopScaleAnimation() {
        if (animation != null) {
            // Nulling the field lets the next start build a fresh animation.
            clearAnimation();
            animation = null;

            isAnimate = false;
        }
    }
}
