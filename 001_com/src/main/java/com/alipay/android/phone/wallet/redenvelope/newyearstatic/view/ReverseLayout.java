/*
 * FrameLayout that switches between its first and last child, either at once or after a rotation
 * animation, while leaving any middle children alone. The forward flag records which of the two
 * the next switch hides, and it flips after every switch. forwardView and backView are reassigned
 * on each call from that flag. reverse starts an animation set around the layout centre with a
 * ReverseFlipListener that gets this layout and the centre. With fewer than two children both
 * switching methods do nothing.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;

/**
 * 支持翻转的布局，必须是2个或者2个以上的子view组成
 */
public class ReverseLayout extends FrameLayout {
    public static final String TAG = "ReverseLayout";

    /**
     * Starts true; when true the next switch treats the first child as the shown side and the last
     * as the hidden one, and the other way round when false.
     */
    private boolean forward = true;

    View forwardView;
    View backView;

    public ReverseLayout(Context context) {
        this(context, null);
    }

    public ReverseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout and its children are drawn in software rather than on a hardware layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 切换到下一页，直接效果，没有动画
     */
    public void directReverse() {
        // Needs at least two children, because first and last must be different views.
        if (getChildCount() >= 2) {
            if (forward) {
                forwardView = getChildAt(0);
                backView = getChildAt(getChildCount() - 1);
            } else {
                forwardView = getChildAt(getChildCount() - 1);
                backView = getChildAt(0);
            }
            new StringBuilder().append("forwardView ").append(forwardView).append(", ").append(backView) ;

            // Flipping the flag makes the next call switch back in the opposite direction.
            forward = forward ? false : true;

            // Swaps visibility at once, with no animation.
            forwardView.setVisibility(GONE);
            backView.setVisibility(VISIBLE);
        }
    }

    /**
     * 切换到下一页
     */
    public void reverse() {
        if (getChildCount() >= 2) {
            if (forward) {
                forwardView = getChildAt(0);
                backView = getChildAt(getChildCount() - 1);
            } else {
                forwardView = getChildAt(getChildCount() - 1);
                backView = getChildAt(0);
            }
            new StringBuilder().append("forwardView ").append(forwardView).append(", ").append(backView) ;
            // Centre of the current size; both are 0 if the layout has not been measured yet.
            int centerX = getWidth() / 2;
            int centerY = getHeight() / 2;
            doReverse(centerX, centerY);

            // The flag flips as soon as the animation starts, not when it ends, so a second call
            // during the animation picks the opposite pair.
            forward = forward ? false : true;
        }
    }

    /**
     * 翻转过程
     */
    public void doReverse(final int x, final int y) {
        AnimationSet set = new AnimationSet(true);
        // The set's duration applies to each child animation, and the true passed to the set makes
        // them share its accelerating interpolator.
        set.setDuration(200L);
        set.setInterpolator(new AccelerateInterpolator());

        Animation animation1 = new Rotate3dAnimation(0, 85, x, y, 0, x, 1.0f, 0.2f, 1, 1);
        set.addAnimation(animation1);

        set.setAnimationListener(new ReverseFlipListener(this, x, y));

        // The animation runs on the layout itself, so all its children rotate together.
        ReverseLayout.this.startAnimation(set);

    }




}
