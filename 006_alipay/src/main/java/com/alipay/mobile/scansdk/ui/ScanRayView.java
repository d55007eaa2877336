/*
 * An image view showing the scan ray, animated by scaling vertically from zero to full height over
 * 3 seconds and repeating forever, so the ray grows down from its top edge. Its laid-out bounds
 * are kept in a Rect and passed to an attached ScaleFinderView as the finder's target.
 */
package com.alipay.mobile.scansdk.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.alipay.android.phone.scancode.export.ui.UiResourceIds;

/**
 * 2D扫描的扫描线
 * 
 */
public class ScanRayView extends ImageView {
    private ScaleAnimation scanAnimation;
    private ScaleFinderView finderView = null;
    private boolean scanning = false;
    private final Rect visibleRect = new Rect();

    public ScanRayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanRayView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bounds are in the parent's coordinates; forwarding them also makes the finder view
        // visible.
        visibleRect.set(left, top, right, bottom);
        if (finderView != null) {
            this.finderView.setTargetRect(left, top, right, bottom);
        }
    }

    /**
     * Returns the same Rect every time; later layouts change it in place.
     */
    public Rect getRect() {
        return visibleRect;
    }

    public void startScan() {
        setImageResource(UiResourceIds.drawable.scan_ray);
        // The animation is built only when none exists, so calling this again while scanning only
        // resets the image.
        if (scanAnimation == null) {
            scanAnimation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);
            scanAnimation.setDuration(3000);
            scanAnimation.setFillAfter(true);
            scanAnimation.setRepeatCount(ScaleAnimation.INFINITE);
            scanAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            startAnimation(scanAnimation);
            scanning = true;
        }
    }

    public void setFinderView(ScaleFinderView FinderView) {
        this.finderView = FinderView;
    }

    public void stopScan() {
        // Clearing the image hides the ray even if no animation was running.
        setImageResource(0);
        if (scanAnimation != null) {
            clearAnimation();
            scanAnimation = null;
            scanning = false;
        }
    }

    public boolean isScanning() {
        return scanning;
    }
}
