/*
 * Vertical scroll view with its scrollbar hidden. It draws a BorderManager clip and border around
 * its content and keeps ancestors from intercepting a touch gesture from down until up or cancel.
 * It also scrolls back to the top when bound to a different item.
 */
package com.lorrezo.android.mist.flex.node.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.border.BorderManager;
import com.lorrezo.android.mist.flex.border.IBorderProvider;

import java.lang.ref.WeakReference;

public class MistScrollView extends ScrollView implements IBorderProvider {
    private BorderManager borderManager = new BorderManager();

    public MistScrollView(Context context) {
        super(context);
        this.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void setBorder(int side, int width) {
        borderManager.setBorder(side, width);
    }

    @Override
    public void setRoundedRadius(float[] roundedRadius) {
        borderManager.setRoundedRadius(roundedRadius);
    }

    @Override
    public void clearBorder() {
        borderManager.clearBorder();
    }

    @Override
    public void draw(Canvas canvas) {
        // Clip before the content and border after it, so the border is drawn over the scrolled
        // content.
        borderManager.applyClip(canvas);
        super.draw(canvas);
        borderManager.applyDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        boolean result;
        // Masking removes the pointer-index bits, so they do not affect the comparisons with DOWN,
        // UP and CANCEL below.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        //凡是down事件，都需要让父容器不要拦截
        if (action == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The parent is released only after super has handled the final event, so the gesture
        // stays with this view through its last event.
        result = super.dispatchTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            //结束时都不应该阻止父容器拦截
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return result;
    }

    private WeakReference itemRef;

    public void setMistItem(MistItem item) {
        // Weak reference: a different item, or one already garbage-collected, scrolls the view
        // back to the top.
        if (this.itemRef == null || this.itemRef.get() != item) {
            this.itemRef = new WeakReference<>(item);
            this.scrollTo(0, 0);
        }
    }
}
