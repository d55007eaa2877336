package com.lorrezo.android.mist.flex.node.container;

import android.graphics.Rect;
import android.view.ViewGroup;

import com.lorrezo.android.mist.flex.node.DisplayNode;
import com.lorrezo.android.mist.flex.node.LayoutResult;

/**
 * Holds an absolute rectangle in the parent; width and height are kept in sync with it.
 */
public class MistContainerView$LayoutParams extends ViewGroup.LayoutParams {

    public int left;
    public int top;
    public int right;
    public int bottom;

    public MistContainerView$LayoutParams(int width, int height) {
        super(width, height);
        this.right = width;
        this.bottom = height;
    }

    public MistContainerView$LayoutParams(ViewGroup.LayoutParams src) {
        super(src);
        this.right = this.width;
        this.bottom = this.height;
    }

    public MistContainerView$LayoutParams(LayoutResult result, float scaleRatio) {
        // right and bottom stay 0 until fillLayoutResult runs, so width() and height() return 0
        // before then.
        super(Math.round(result.size[0] * scaleRatio), Math.round(result.size[1] * scaleRatio));
    }

    public void fillLayoutResult(Rect rect) {
        this.left = rect.left;
        this.top = rect.top;
        this.right = rect.right;
        this.bottom = rect.bottom;
    }

    public void fillLayoutResult(LayoutResult result, DisplayNode node, float scaleRatio) {
        if(node instanceof  DisplayContainerNode){
            DisplayContainerNode dn = (DisplayContainerNode) node;
            // A container adds its accumulated flatten offset. For example, offset (10, 5),
            // position (4, 6) and scale 2 give left 28 and top 22.
            this.left = Math.round((dn.coordinatePoint.x+result.position[0]) * scaleRatio) ;
            this.top = Math.round((dn.coordinatePoint.y+result.position[1]) * scaleRatio) ;
        } else {
            this.left = Math.round(result.position[0] * scaleRatio);
            this.top = Math.round(result.position[1] * scaleRatio);
        }
        // right and bottom reuse the width and height already rounded in the constructor, so
        // rounding never changes the size.
        this.right = this.left + this.width;
        this.bottom = this.top + this.height;
    }

    public int height() {
        return this.bottom - this.top;
    }

    public int width() {
        return this.right - this.left;
    }
}
