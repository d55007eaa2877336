package com.lorrezo.android.mist.flex.node.container;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.lorrezo.android.mist.flex.border.BorderManager;
import com.lorrezo.android.mist.flex.border.IBorderProvider;
import com.lorrezo.android.mist.flex.node.pool.ViewReusePool;

/**
 * Children are placed at the exact rectangles stored in their layout params.
 */
public class MistContainerView extends BaseContainer implements IBorderProvider {
    protected BorderManager mBorderManager = new BorderManager();

    public MistContainerView(Context context) {
        super(context);

        // Each container owns a reuse pool for the views inside it.
        viewReusePool = new ViewReusePool(this);
    }

    public void clearBorder() {
        mBorderManager.clearBorder();
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping comes before the normal draw so that background and children are clipped. The
        // border is drawn afterwards so it sits on top.
        mBorderManager.applyClip(canvas);
        super.draw(canvas);
        mBorderManager.applyDraw(canvas);
    }

    @Override
    protected MistContainerView$LayoutParams generateLayoutParams(ViewGroup.LayoutParams src) {
        return new MistContainerView$LayoutParams(src);
    }

    public ViewReusePool getViewReusePool() {
        return viewReusePool;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0, count = getChildCount(); i < count; ++i) {
            View child = getChildAt(i);
            android.view.ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof MistContainerView$LayoutParams) {
                MistContainerView$LayoutParams mistLP = (MistContainerView$LayoutParams) child.getLayoutParams();
                // The stored rectangle is used as it is; no padding or margin is applied.
                child.layout(mistLP.left, mistLP.top, mistLP.right, mistLP.bottom);
            } else {
                // Views with other params are placed at the origin with their declared size.
                child.layout(0, 0, lp.width, lp.height);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof MistContainerView$LayoutParams) {
            // Size comes from right - left and bottom - top, not from the width and height fields.
            int width = ((MistContainerView$LayoutParams)layoutParams).width();
            int height = ((MistContainerView$LayoutParams)layoutParams).height();
            setMeasuredDimension(width, height);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            // Children are measured against this container's exact size.
            measureChildren(widthSpec, heightSpec);
        } else if (layoutParams.width > 0 && layoutParams.height > 0) {
            setMeasuredDimension(layoutParams.width, layoutParams.height);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
            measureChildren(widthSpec, heightSpec);
        } else {
            setMeasuredDimension(View.MeasureSpec.getSize(View.MeasureSpec.EXACTLY),
                View.MeasureSpec.getSize(View.MeasureSpec.EXACTLY));
            measureChildren(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void resetViewReusePoolPointer() {
        viewReusePool.resetPointer();
        // The reset goes down through nested containers only; other child views are not visited.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MistContainerView) {
                ((MistContainerView) child).resetViewReusePoolPointer();
            }
        }
    }

    public void setBorder(int position, int radius) {
        mBorderManager.setBorder(position, radius);
    }

    public void setRoundedRadius(float[] radius) {
        mBorderManager.setRoundedRadius(radius);
    }

    private ViewReusePool viewReusePool;
}
