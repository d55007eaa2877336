/*
 * Cross-fades between an arrow icon and an entry icon, each drawn to fill the view. drawableAlpha
 * is the entry icon's opacity and the arrow gets the rest. animateDrawable drives it through
 * ObjectAnimator's drawableAlpha property, which calls setDrawableAlpha and so triggers a redraw.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.alipay.mobile.alipassapp.R;

/**
 * Animated drawable view
 */
public class ExpandEntryView extends View {
    /**
     * Starts at 0, so the arrow shows until the first expand.
     */
    private int drawableAlpha = 0;
    private Drawable arrowDrawable;
    private Drawable entryDrawable;
    /**
     * Target of the last request; it is null at first, so the first call in either direction
     * always animates.
     */
    private Drawable currentDrawable;

    public ExpandEntryView(Context context) {
        this(context, null);
    }

    public ExpandEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        arrowDrawable = context.getResources().getDrawable(R.drawable.ic_arrow_up);
        entryDrawable = context.getResources().getDrawable(R.drawable.ic_card_detail_entry_img);
    }

    public final void animateDrawable(boolean expand, boolean animated) {
        boolean animate;
        if (expand) {
            // Repeating the current direction returns early, so a second expand does not restart
            // the fade.
            if (!(animate = currentDrawable != entryDrawable)) { //no need
                return;
            }
            currentDrawable = entryDrawable;
        } else {
            if (!(animate = currentDrawable != arrowDrawable)) {
                return;
            }
            currentDrawable = arrowDrawable;
        }

        if (animate) {
            Animator animator = null;
            if (expand) {
                // Expanding fades the entry icon in from 0 to 255; collapsing runs the reverse.
                animator = ObjectAnimator.ofInt(this, "drawableAlpha", 0, 255);
            } else {
                animator = ObjectAnimator.ofInt(this, "drawableAlpha", 255, 0);
            }

            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // When animated is false the duration is zero, so the value jumps straight to its end.
            animator.setDuration(animated ? 300 : 0);
            animator.start();
        }
    }

    public float getDrawableAlpha() {
        return drawableAlpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        entryDrawable.setAlpha(drawableAlpha);
        // The two alphas always sum to 255; at 128 the entry icon draws at 128 and the arrow at
        // 127.
        arrowDrawable.setAlpha(255 - drawableAlpha);
        //draw entryDrawable if needed
        if (drawableAlpha != 0) {
            entryDrawable.draw(canvas);
        }

        //draw arrowDrawable if needed
        if (drawableAlpha != 255) {
            arrowDrawable.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            // Both drawables are stretched to the full measured size, and bounds are set only when
            // both sides are positive.
            arrowDrawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
            entryDrawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
    }

    //set through the "drawableAlpha" property by ObjectAnimator
    public void setDrawableAlpha(int alpha) {
        drawableAlpha = alpha;
        invalidate();
    }
}
