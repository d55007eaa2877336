/*
 * Horizontal scroll view with its scrollbar hidden. It draws a BorderManager clip and border
 * around its content and returns to its starting offset when bound to a different item.
 */
package com.lorrezo.android.mist.flex.node.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.HorizontalScrollView;

import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.border.BorderManager;
import com.lorrezo.android.mist.flex.border.IBorderProvider;

import java.lang.ref.WeakReference;

/**
 * @ClassName: MistHorizonScroll
 * @Description: 水平滚动
 */
public class MistHorizonScroll extends HorizontalScrollView implements IBorderProvider {
    private BorderManager borderManager = new BorderManager();

    public MistHorizonScroll(Context context) {
        super(context);
        this.setHorizontalScrollBarEnabled(false);
    }

    @Override
    public void setBorder(int side, int width) {
        borderManager.setBorder(side, width);
    }

    @Override
    public void setRoundedRadius(float[] roundedRadiusParams) {
        borderManager.setRoundedRadius(roundedRadiusParams);
    }

    @Override
    public void clearBorder() {
        borderManager.clearBorder();
    }

    @Override
    public void draw(Canvas canvas) {
        // The clip is applied before the content is drawn and the border after it, so the border
        // sits on top of the scrolled content.
        borderManager.applyClip(canvas);
        super.draw(canvas);
        borderManager.applyDraw(canvas);
    }

    private WeakReference itemRef;

    /**
     * Holds the item only weakly. A different item, or a previous one that has been
     * garbage-collected (get returns null), makes the view scroll back to the start.
     */
    public void setMistItem(MistItem item) {
        if (this.itemRef == null || this.itemRef.get() != item) {
            this.itemRef = new WeakReference<>(item);
            this.scrollTo(0, 0);
        }
    }
}
