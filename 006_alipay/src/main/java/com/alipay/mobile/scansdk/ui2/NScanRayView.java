/*
 * Draws a horizontal ray image that sweeps down the view and repeats every 2 seconds, fading in
 * and out at each end. The constructor picks between a degraded and a normal drawable and layout.
 * onLayout sends this view's bounds to an optional NScaleFinderView. The animating flag makes
 * starts idempotent: startScaleAnimation sets it and stopScaleAnimation clears it. Stopping also
 * runs on detach, so the loop does not outlive the view.
 */
package com.alipay.mobile.scansdk.ui2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.android.phone.scancode.export.ui.UiResourceIds;
import com.alipay.mobile.bqcscanservice.Logger;

public class NScanRayView extends FrameLayout {
    public static final String TAG = "NScanRayView";
    private Animation scaleAnimation;
    private ImageView rayImage;
    private boolean animating = false;
    private NScaleFinderView finderView = null;

    public NScanRayView(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    public NScanRayView(Context context, boolean isDegraded) {
        this(context, null, isDegraded);
    }

    public NScanRayView(Context context, AttributeSet attrs, boolean isDegraded) {
        super(context, attrs);
        rayImage = new ImageView(context);
        LayoutParams layoutParams;
        // The degraded ray has a fixed height from a dimension resource. The normal ray wraps its
        // content and is stretched with FIT_XY.
        if (isDegraded) {
            int degradedRayHeight = (int) getResources().getDimension(UiResourceIds.dimen.scan_ray_window_height);
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, degradedRayHeight);
        } else {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            rayImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        if (isDegraded) {
            rayImage.setBackgroundResource(UiResourceIds.drawable.scan_ray_new_window);
        } else {
            rayImage.setBackgroundResource(UiResourceIds.drawable.scan_ray_new);
        }
        rayImage.setVisibility(View.INVISIBLE);
        addView(rayImage, layoutParams);
    }

    public void setFinderView(NScaleFinderView finder) {
        this.finderView = finder;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Sends x as a window coordinate, but y relative to the finder view's top in the window.
        // Right and bottom are that origin plus this view's size.
        int[] location = new int[2];
        this.getLocationInWindow(location);
        Logger.d(TAG, "onLayout location:", location[0], ", ", location[1]);
        if (finderView != null) {
            int[] l2 = new int[2];
            finderView.getLocationInWindow(l2);
            int y = location[1] - l2[1];
            finderView.setTargetLocation(location[0], y, location[0]+this.getWidth(), y+this.getHeight());
        }
    }

    public void startScaleAnimation() {
        // Before layout the height is 0 and the sweep distance would make no sense. Returning
        // early leaves animating false, so a later call can still start.
        if (getHeight() <= 0) {
            Logger.d(TAG, "startScaleAnimation error,height=" + getHeight());
            return;
        }

        if (animating) {
            return;
        }

        final int cornerSize = getResources().getDimensionPixelSize(
                UiResourceIds.dimen.scan_window_corner_width);
        animating = true;
        rayImage.setVisibility(View.VISIBLE);
        scaleAnimation = new Animation(){

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Alpha rises from 0 to 1 over the first 20% of each cycle, so t=0.1 gives 0.5.
                // Between 0.2 and 0.8 it keeps the last fade-in value.
                if (interpolatedTime <= 0.2) {
                    float alpha = (float) (interpolatedTime / 0.2);
                    rayImage.setAlpha(alpha);
                }

                // The ray's top moves from cornerSize/2 (integer division) to height minus
                // cornerSize/2 minus the ray's height. With height 800, corner 40 and ray 60, it
                // goes from 20 to 720, so its bottom stops 20px above the edge.
                float translateY = cornerSize/2 + interpolatedTime * (getHeight()-cornerSize-rayImage.getHeight());
                rayImage.setTranslationY(translateY);

                // Alpha falls back to 0 over the last 20%, so t=0.9 gives 0.5.
                if (interpolatedTime >= 0.8) {
                    float alpha = (float) ((1.0f - interpolatedTime) / 0.2);
                    rayImage.setAlpha(alpha);
                }
            }
        };
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setDuration(2000);
        rayImage.startAnimation(scaleAnimation);
        Logger.d(TAG, "startScaleAnimation");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scaleAnimation != null) {
            stopScaleAnimation(false);
        }
    }

    /**
     * The view changes must happen on the main thread. From any other thread the same steps are
     * posted to the view's handler. If the view is not attached and has no handler, nothing is
     * done. isLight is only logged.
     */
    public void stopScaleAnimation(final boolean isLight) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (scaleAnimation != null) {
                scaleAnimation.cancel();
            }
            rayImage.clearAnimation();
            rayImage.setVisibility(View.INVISIBLE);
            animating = false;
            Logger.d(TAG, "stopScaleAnimation: ", isLight);
        } else {
            Handler handler = getHandler();
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (scaleAnimation != null) {
                            scaleAnimation.cancel();
                        }
                        rayImage.clearAnimation();
                        rayImage.setVisibility(View.INVISIBLE);
                        animating = false;
                        Logger.d(TAG, "stopScaleAnimation2: ", isLight);
                    }
                });
            }
        }
    }
}
