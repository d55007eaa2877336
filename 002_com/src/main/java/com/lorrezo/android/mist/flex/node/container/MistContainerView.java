/*
 * Places children at absolute rectangles held in their LayoutParams rather than measuring them,
 * and sizes itself from its own params. Drawing clips to the border shape before the children and
 * paints the border after them. It owns a ViewReusePool that DisplayContainerNode reads while
 * mounting, and resetViewReusePoolPointer rewinds it through nested containers.
 */
package com.lorrezo.android.mist.flex.node.container;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.lorrezo.android.mist.flex.border.BorderManager;
import com.lorrezo.android.mist.flex.border.IBorderProvider;
import com.lorrezo.android.mist.flex.node.pool.ViewReusePool;
import android.graphics.Rect;
import com.lorrezo.android.mist.flex.node.DisplayNode;
import com.lorrezo.android.mist.flex.node.LayoutResult;

public class MistContainerView extends BaseContainer implements IBorderProvider {
    protected BorderManager mBorderManager = new BorderManager();

    public MistContainerView(Context context) {
        super(context);

        viewReusePool = new ViewReusePool(this);
    }

    public void clearBorder() {
        mBorderManager.clearBorder();
    }

    @Override
    public void draw(Canvas canvas) {
        // The clip is applied before super.draw so the children are clipped, and the border is
        // drawn last so it stays on top of them.
        mBorderManager.applyClip(canvas);
        super.draw(canvas);
        mBorderManager.applyDraw(canvas);
    }

    @Override
    protected MistContainerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams src) {
        return new MistContainerView.LayoutParams(src);
    }

    public ViewReusePool getViewReusePool() {
        return viewReusePool;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children without these params are placed at the origin, using their width and height
        // values.
        for (int i = 0, count = getChildCount(); i < count; ++i) {
            View child = getChildAt(i);
            android.view.ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof MistContainerView.LayoutParams) {
                MistContainerView.LayoutParams mistLP = (MistContainerView.LayoutParams) child.getLayoutParams();
                child.layout(mistLP.left, mistLP.top, mistLP.right, mistLP.bottom);
            } else {
                child.layout(0, 0, lp.width, lp.height);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Own size comes from the edges when the params are of this class. Otherwise it comes from
        // a positive width and height, and failing that from the incoming specs. Children get
        // exact specs in the first two cases.
        if (layoutParams instanceof MistContainerView.LayoutParams) {
            int width = ((MistContainerView.LayoutParams)layoutParams).width();
            int height = ((MistContainerView.LayoutParams)layoutParams).height();
            setMeasuredDimension(width, height);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            measureChildren(widthSpec, heightSpec);
        } else if (layoutParams.width > 0 && layoutParams.height > 0) {
            setMeasuredDimension(layoutParams.width, layoutParams.height);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
            measureChildren(widthSpec, heightSpec);
        } else {
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
                View.MeasureSpec.getSize(heightMeasureSpec));
            measureChildren(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void resetViewReusePoolPointer() {
        viewReusePool.resetPointer();
        // Recurses only through direct children that are MistContainerView.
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

    public static class LayoutParams extends ViewGroup.LayoutParams {

        public int left;
        public int top;
        public int right;
        public int bottom;

        /**
         * left and top stay 0, so width() equals width.
         */
        public LayoutParams(int width, int height) {
            super(width, height);
            this.right = width;
            this.bottom = height;
        }

        public LayoutParams(ViewGroup.LayoutParams src) {
            super(src);
            this.right = this.width;
            this.bottom = this.height;
        }

        /**
         * Only sizes are set here: size (100.4, 50) at ratio 2 gives width 201 and height 100. The
         * edges stay 0 until fillLayoutResult runs, so width() reads 0 until then.
         */
        public LayoutParams(LayoutResult result, float scaleRatio) {
            super(Math.round(result.size[0] * scaleRatio), Math.round(result.size[1] * scaleRatio));
        }

        /**
         * Copies the edges directly, so width() and height() follow the rect and may differ from
         * the width and height fields.
         */
        public void fillLayoutResult(Rect rect) {
            this.left = rect.left;
            this.top = rect.top;
            this.right = rect.right;
            this.bottom = rect.bottom;
        }

        /**
         * A DisplayContainerNode's coordinatePoint is added before scaling: offset (15, 25),
         * position (5, 0) and ratio 2 give left 40 and top 50. Right and bottom then add the
         * stored width and height.
         */
        public void fillLayoutResult(LayoutResult result, DisplayNode node, float scaleRatio) {
            if(node instanceof  DisplayContainerNode){
                DisplayContainerNode dn = (DisplayContainerNode) node;
                this.left = Math.round((dn.coordinatePoint.x+result.position[0]) * scaleRatio) ;
                this.top = Math.round((dn.coordinatePoint.y+result.position[1]) * scaleRatio) ;
            } else {
                this.left = Math.round(result.position[0] * scaleRatio);
                this.top = Math.round(result.position[1] * scaleRatio);
            }
            this.right = this.left + this.width;
            this.bottom = this.top + this.height;
        }

        /**
         * Computed from the edges, not from the height field.
         */
        public int height() {
            return this.bottom - this.top;
        }

        public int width() {
            return this.right - this.left;
        }
    }
}
