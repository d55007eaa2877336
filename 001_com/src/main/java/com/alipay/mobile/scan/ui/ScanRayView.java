/*
 * Shows the scan ray as an image that grows vertically from zero to full height over three seconds
 * and repeats without end; start and stop show and hide it. On each layout it measures its own
 * bounds relative to an attached ScaleFinderView and copies them into that finder's scan rect. The
 * shadow and corners the finder draws then frame this view.
 */
package com.alipay.mobile.scan.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;

public class ScanRayView extends ImageView
{
    /**
     * Optional. Without it, onLayout does only the normal layout.
     */
    private ScaleFinderView finderView;
    private ScaleAnimation scaleAnimation;
    private boolean animating;
    /**
     * Whether the scan service was set up for the first time in this process
     * ("bqcservice_first_setup" of the screen's bundle). The ray's animation does not depend on it.
     */
    private boolean firstSetup;

    public ScanRayView(Context context)
    {
        super(context);
        this.finderView = null;
        this.animating = false;
    }

    public ScanRayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.finderView = null;
        this.animating = false;
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    public final void start()
    {
        setVisibility(View.VISIBLE);
        // The null check makes start idempotent: a second call leaves the running animation alone
        // instead of restarting it.
        if (this.scaleAnimation == null)
        {
            // x stays at 1 while y grows from 0 to 1 around the default pivot, the top-left
            // corner, so the ray sweeps down from the top edge.
            this.scaleAnimation = new ScaleAnimation(1.0F, 1.0F, 0.0F, 1.0F);
            this.scaleAnimation.setDuration(3000L);
            // Keeps the scaled state after each run instead of snapping back between frames.
            this.scaleAnimation.setFillAfter(true);
            this.scaleAnimation.setRepeatCount(Animation.INFINITE);
            this.scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            startAnimation(this.scaleAnimation);
            this.animating = true;
        }
    }

    public final void stop()
    {
        setVisibility(View.INVISIBLE);
        if (this.scaleAnimation != null)
        {
            // Dropping the animation lets the next start build a fresh one that begins again from
            // the top.
            clearAnimation();
            this.scaleAnimation = null;
            this.animating = false;
        }
    }

    /** The screens' names for start and stop. */
    public final void startScanAnim()
    {
        start();
    }

    public final void stopScanAnim()
    {
        stop();
    }

    public final void startScanAnimation()
    {
        start();
    }

    public final void stopScanAnimation()
    {
        stop();
    }

    public void setFirstSetup(boolean firstSetup)
    {
        this.firstSetup = firstSetup;
    }

    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        int[] location = new int[2];
        // Screen x is used as it is, but y is made relative to the finder's window position. For
        // example, a ray at screen y 400 with the finder at window y 100 gives rectTop 300.
        getLocationOnScreen(location);
        if (this.finderView != null)
        {
            int[] finderLocation = new int[2];
            this.finderView.getLocationInWindow(finderLocation);
            location[1] -= finderLocation[1];
            ScaleFinderView finder = this.finderView;
            int rayLeft = location[0];
            int rayTop = location[1];
            int rayRight = location[0] + getWidth();
            int rayBottom = location[1] + getHeight();
            // Align the finder's scan rect with this view's bounds when they differ.
            if (rayLeft != finder.rectLeft || finder.rectRight != rayRight || finder.rectTop != rayTop || finder.rectBottom != rayBottom)
            {
                finder.rectLeft = rayLeft;
                finder.rectRight = rayRight;
                finder.rectTop = rayTop;
                finder.rectBottom = rayBottom;
                // The finder's initLayout leaves it INVISIBLE, so the first layout whose bounds
                // differ from its rect is what reveals it.
                finder.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * May be set at any time. The next onLayout aligns the finder to this view.
     */
    public void setFinderView(ScaleFinderView finderView)
    {
        this.finderView = finderView;
    }
}
